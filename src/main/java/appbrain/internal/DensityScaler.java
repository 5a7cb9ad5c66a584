package appbrain.internal;

import common.DisplayUtil;

public class DensityScaler {
  float scale;

  /**
   * For example, 300px on a 3x screen (50dp = 150px) gives factor 2. A zero size falls back to 1.
   */
  public DensityScaler(int defaultDensity) {
    // factor relative to a 50dp reference size
    scale = defaultDensity / (float) DisplayUtil.dpToPx(50.0f);
    if (scale == 0.0f) {
      scale = 1.0f;
    }
    (new StringBuilder("factor is ")).append(scale);
  }

  public final float scaleFloat(float value) {
    return DisplayUtil.dpToPx(scale * value);
  }

  public final int scaleInt(float value) {
    return DisplayUtil.dpToPxRounded(scale * value);
  }
}
