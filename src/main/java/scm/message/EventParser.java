package scm.message;

final class EventParser extends
      com.google.a.c {
    @Override
    public final Object a(com.google.a.g input,
                                     final com.google.a.j extensionRegistry) {
      return new Event(input, extensionRegistry, (byte) 0);
    }
  }
