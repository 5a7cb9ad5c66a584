package appbrain.internal;

final class RandomAdTypeChooser implements AdTypeChooser {
  @Override
  public final AdTypeChoice choose(String context) {
    // The remote "nbp" setting is the single-app chance. A value of 1 or more always picks
    // SINGLE_APP; 0 or less never does.
    double singleAppProbability = RemoteSettings.getInstance()
        .getDouble("nbp", 0.05);
    AdType adType;
    if (Math.random() < singleAppProbability) {
      adType = AdType.SINGLE_APP;
    } else {
      adType = AdType.OFFERWALL;
    }
    return new AdTypeChoice(adType, context);
  }
}
