package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.ColorMatrix;

/**
 * When channelOffsets is set, channelGains must be set too, each with at least three entries in
 * red, green, blue order.
 */
public final class ColorLevels {
  /** Offset and gain for the brightness of the individual channels. */
  public float[] channelOffsets;
  public float[] channelGains;
  
  /** The offset of the brightness levels common to all channels. */
  public float offset = 0;

  /** The gain of the brightness levels common to all channels. */
  public float gain = 1;
  
  /**
   * Write this ColorLevels object to a ColorMatrix.
   * @param colorMatrix the ColorMatrix to write the color levels to.
   */
  public void writeTo(ColorMatrix colorMatrix) {
    float[] cm = null;
    if (channelOffsets == null) {
      // The gain pivots around 127, so 127 maps to 127 + 255*offset. For example, gain 2 with
      // offset 0 gives co = -127.
      float co = 255*offset + 127 - gain*127;
      // just a single color level.
      cm = new float[] {
          gain, 0,    0,    0, co,  
          0,    gain, 0,    0, co,  
          0,    0,    gain, 0, co,
          0,    0,    0,    1, 0,
      };
    } else {
      float[] cco = new float[3];
      for (int i = 0; i < 3; i++) {
        cco[i] = 255*channelOffsets[i] + 127 - channelGains[i]*127;
      }

      // The alpha row stays identity, and the fifth column adds the shift in 0..255 units.
      cm = new float[] {
          channelGains[0], 0,    0,    0, cco[0],  
          0,    channelGains[1], 0,    0, cco[1],  
          0,    0,    channelGains[2], 0, cco[2],
          0,    0,    0,    1, 0,
      };
    }

    colorMatrix.set(cm);
  }
}
