package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.image.BitmapPool;

import java.util.Arrays;

/**
 * Analyze  levels of an RGB image.
 * 
 * Use the result to offset and scale the levels of the source image.
 */
public final class LevelsAnalyzer {
  /** The offset and gain computed for the brightness levels. */
  private float offset, scale;

  /** The luma histogram, computed from the average of the RGB channels. */
  int[] lumaHistogram = new int[256];
  
  /** The histograms for the red, green and blue channels. */
  int[][] channelHistograms = new int[3][256];

  /** The computed offsets and levels of the brightness of all channels and per channel. */
  ColorLevels colorLevels;
  
  /**
   * Compute the levels from an existing histogram.
   *
   * The lowest 3 percent and the highest 3 percent of the pixels are cut off
   * to maximize the contrast of the image.
   * 
   * @param histogram a histogram with 256 entries.
   * @return the offset and scale for the histogram.
   */
  private static LevelRange computeRange(int[] histogram) {
    // Scan histogram ascending & compute total
    int[] red = new int[256];
    // red holds running totals, so it is sorted ascending and binarySearch can be used on it.
    int total = 0;
    for (int i = 0; i < histogram.length; i++) {
      total += histogram[i];
      red[i] = total;
    }
    // A miss returns -(insertion point) - 1, and decoding that gives the first bin whose running
    // total exceeds the key.
    int lower = Arrays.binarySearch(red, total*3/100);
    if (lower <0) {
      lower = -(lower + 1);
    }
    int upper = Arrays.binarySearch(red, total * 97 / 100);
    if (upper <0) {
      upper = -(upper + 1);
    }
    
    // After this upper is exclusive. The check below keeps upper - lower at least 1, so the
    // divisions never divide by zero.
    upper++;
    if (upper <= lower) {
      upper = lower + 1;
    }
    LevelRange result = new LevelRange();
    // This maps lower to -0.5 and upper to 254.5. For example, lower 20 and upper 236 give scale
    // 255/216 ≈ 1.18 and offset ≈ -0.005.
    result.offset = (127-lower) / (float) (upper - lower) - 0.5f;
    result.scale = 255 / (float) (upper-lower);
    return result;
  }

  /**
   * Compute the optimum brightness levels for the bitmap.
   * @param src the source bitmap to analyze.
   */
  public void analyze(Bitmap src) {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = BitmapPool.getInstance().obtainIntArray(w * h);
    src.getPixels(pixels, 0, w, 0, 0, w, h);
    Arrays.fill(lumaHistogram, 0);
    for (int[] histogram : channelHistograms) {
      Arrays.fill(histogram, 0);
    }
    // Only every fourth row, and every fourth pixel within it, is sampled: one pixel in sixteen.
    for (int y = 0; y < h; y+=4) {
      int i = y * w;
      int i2 = i + w;
      while (i < i2) {
        int rgb = ((pixels[i] & 0xff) 
            + ((pixels[i] >> 8) & 0xff) 
            + ((pixels[i] >> 16) & 0xff)
            )/3;
        lumaHistogram[rgb]++;
        // Index 0 is red, 1 green and 2 blue, matching the ColorLevels channel order.
        channelHistograms[0][(pixels[i] >> 16) & 0xff]++;
        channelHistograms[1][(pixels[i] >> 8) & 0xff]++;
        channelHistograms[2][pixels[i] & 0xff]++;
        i += 4;
      }
    }
    
    LevelRange levelRange = computeRange(lumaHistogram);
    offset = levelRange.offset;
    scale = levelRange.scale;

    // Also compute the offsets and gains per color channel.
    // First, create a ColorLevels object.
    colorLevels = new ColorLevels();
    colorLevels.offset = levelRange.offset;
    colorLevels.gain = levelRange.scale;
    colorLevels.channelOffsets = new float[3];
    colorLevels.channelGains = new float[3];
    
    for (int i = 0; i < 3; i++) {
      LevelRange range = computeRange(channelHistograms[i]);
      colorLevels.channelOffsets[i] = range.offset;
      colorLevels.channelGains[i] = range.scale;
    }
    
    // pixels goes back to the pool, so it must not be read after this line.
    BitmapPool.getInstance().recycleIntArray(pixels);
  }
}
