package scm.message;

final class DialogParser extends
      com.google.a.c {
    @Override
    public final Object a(com.google.a.g input,
                                     final com.google.a.j extensionRegistry) {
      return new Dialog(input, (byte) 0);
    }
  }
