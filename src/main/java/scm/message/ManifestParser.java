package scm.message;

final class ManifestParser extends com.google.a.c {
    @Override
    public final Object a(com.google.a.g input, com.google.a.j extensions) {
        return new Manifest(input, extensions, (byte) 0);
    }
}
