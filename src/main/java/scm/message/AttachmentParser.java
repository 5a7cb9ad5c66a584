package scm.message;

final class AttachmentParser extends com.google.a.c {
    @Override
    public final Object a(com.google.a.g input, com.google.a.j extensions) {
        return new Attachment(input, (byte) 0);
    }
}
