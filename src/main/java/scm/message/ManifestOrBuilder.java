package scm.message;

public interface ManifestOrBuilder extends com.google.a.w {
}
