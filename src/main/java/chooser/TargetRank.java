package chooser;

/** Group a share target is shown in, unless its pick count moves it up. */
public enum TargetRank {
    FIRST,
    TOP,
    NORMAL
}
