/*
 * Shares mutable bitmaps, int arrays, canvases and shaders across callers so that image work can
 * reuse memory instead of allocating it again. The obtain methods first look in a pool for an
 * exact match and allocate only when none is found. When bitmap allocation runs out of memory, the
 * fallback empties the pool and runs garbage collection before trying again. The recycle methods
 * put objects back behind soft references, so the collector can still reclaim them when memory is
 * short. Every public instance method except scaleCropBitmap is synchronized on the single
 * instance.
 */
package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapPool {
  /**
   * Created lazily by getInstance under the class lock, then shared by the whole process.
   */
  private static BitmapPool instance;

  public static synchronized BitmapPool getInstance() {
    if (instance == null) instance = new BitmapPool();
    return instance;
  }

  private BitmapPool() {}

  /**
   * Both keys and values are weak, so an entry disappears once the bitmap or its Canvas is no
   * longer strongly held, and getCanvas may then build a new one.
   */
  private final Map<Bitmap, WeakReference<Canvas>> canvasCache = new WeakHashMap<Bitmap, WeakReference<Canvas>>();
  /**
   * Uses the same weak scheme as canvasCache, here for tiling shaders.
   */
  private final Map<Bitmap, WeakReference<BitmapShader>> shaderCache = new WeakHashMap<Bitmap, WeakReference<BitmapShader>>();
  /**
   * Holds bitmaps returned through recycleBitmap; obtainBitmapWithConfig removes entries that were
   * cleared or recycled as it scans.
   */
  private final List<SoftReference<Bitmap>> pool = new ArrayList<SoftReference<Bitmap>>();
  private final ReferenceQueue<Bitmap> referenceQueue = new ReferenceQueue<Bitmap>();
  private final Map tagMap = new WeakHashMap();
  /**
   * A default Paint without filtering, used by duplicateBitmap to make a pixel-for-pixel copy.
   */
  private final Paint scratchPaint = new Paint();
  /**
   * Filtering smooths the scaled draw in scaleCropBitmap.
   */
  public final Paint bitmapPaint = new Paint();

  {
    bitmapPaint.setFilterBitmap(true);
  }

  private int reuseCount;
  private int createCount;
  private int recycleCount;
  /**
   * Spare arrays from recycleIntArray; obtainIntArray reuses one only when its length matches
   * exactly.
   */
  private final List<SoftReference<int[]>> intArrayPool = new LinkedList<SoftReference<int[]>>();
  /**
   * Last resort after Bitmap.createBitmap has thrown OutOfMemoryError. It recycles every pooled
   * bitmap and empties the pool, then makes three attempts, each preceded by a collection, and
   * finally one more attempt whose OutOfMemoryError reaches the caller.
   */
  private Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
    for(SoftReference<Bitmap> ref : pool) {
      try {
        Bitmap bitmap = ref.get();
        if(bitmap != null) {
          bitmap.recycle();
        }
      } catch(Throwable e) {
        // eat it
      }
    }
    pool.clear();

    for(int i = 0; i < 3; i++) {
      try {
        try {
          System.gc();
          return Bitmap.createBitmap(width, height, config);
        } catch(OutOfMemoryError e) {
          // allocate and release a bitmap-sized array so the heap grows before the next attempt
          int[] dummy = new int[width * height];
          dummy = null;
          System.gc();
        }
      } catch(OutOfMemoryError e) {
        // the temporary array did not fit either, try again
      }
    }
    System.gc();
    return Bitmap.createBitmap(width, height, config);
  }

  /**
   * Copies source into a pooled ARGB_8888 bitmap of the same size, cleared to transparent first,
   * so only the source's pixels end up in the copy.
   */
  private synchronized Bitmap duplicateBitmap(Bitmap source) {
    Bitmap out = obtainBitmapWithConfig(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    out.eraseColor(0);
    Canvas temp = getCanvas(out);
    temp.drawBitmap(source, 0f, 0f, scratchPaint);
    return out;
  }

  // bitmaps

  public final synchronized Bitmap obtainBitmap(int width, int height) {
    return obtainBitmapWithConfig(width, height, Bitmap.Config.ARGB_8888);
  }

  /**
   * Returns a pooled bitmap only when width, height and config all match exactly, and allocates a
   * new one otherwise. The caller owns the result and can give it back with recycleBitmap.
   */
  public final synchronized Bitmap obtainBitmapWithConfig(int width, int height, Bitmap.Config config) {
    for(int i = 0; i < pool.size(); i++) {
      Bitmap bitmap = pool.get(i).get();
      if(bitmap != null && !bitmap.isRecycled()) {
        if(bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
          // The match is removed before it is returned, so two callers never receive the same
          // bitmap; eraseColor(0) wipes the pixels left by the previous owner.
          pool.remove(i);
          reuseCount++;
          bitmap.eraseColor(0);
          return bitmap;
        }
      } else {
        // Drops a cleared or recycled entry in place; the i-- that follows keeps the loop from
        // skipping the entry that shifts into this index.
        pool.remove(i);
        i--;
      }
    }
    Bitmap bitmap;
    try {
      createCount++;
      bitmap = Bitmap.createBitmap(width, height, config);
    } catch(OutOfMemoryError e) {
      bitmap = allocateBitmap(width, height, config);
    }
    return bitmap;
  }

  /**
   * Uses only the width and height of orig; the result is ARGB_8888 whatever config orig has.
   */
  public final synchronized Bitmap obtainCompatibleBitmap(Bitmap orig) {
    return obtainBitmapWithConfig(orig.getWidth(), orig.getHeight(), Bitmap.Config.ARGB_8888);
  }

  /**
   * Crops the source around its center to the target aspect ratio, then scales that crop into a
   * pooled width x height bitmap. For a 400x200 source and a 100x100 target, destRatio is 1 and
   * sourceRatio is 2, so sourceWidth = 200, left = 100 and right = 300, and the middle square is
   * drawn. When the two ratios are equal, the whole source is used.
   */
  public final Bitmap scaleCropBitmap(Bitmap bitmap, int width, int height) {
    final float destRatio = (float) width / (float) height;
    final float sourceRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
    Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    if(sourceRatio > destRatio) {
      // fit source height to target height, crop horizontal
      int sourceWidth = Math.round(destRatio * bitmap.getHeight());
      source.left = (bitmap.getWidth() - sourceWidth) / 2;
      source.right = bitmap.getWidth() - source.left;
    } else if(sourceRatio < destRatio) {
      // fit source width to target width, crop vertical
      int sourceHeight = Math.round((float) bitmap.getWidth() / destRatio);
      source.top = (bitmap.getHeight() - sourceHeight) / 2;
      source.bottom = bitmap.getHeight() - source.top;
    }

    Rect target = new Rect(0, 0, width, height);
    Bitmap out = obtainBitmap(width, height);
    Canvas canvas = getCanvas(out);
    canvas.drawBitmap(bitmap, source, target, bitmapPaint);
    return out;
  }

  public final synchronized void recycleAll(Collection<Bitmap> bitmaps) {
    for(Bitmap bitmap : bitmaps) {
      if(bitmap != null) {
        recycleBitmap(bitmap);
      }
    }
  }

  /**
   * Duplicates are found by identity, so an array handed back twice is stored only once.
   */
  public final synchronized void recycleIntArray(int[] ints) {
    SoftReference<int[]> pooled = new SoftReference<int[]>(ints);
    if(!containsReferent(intArrayPool, ints)) {
      intArrayPool.add(pooled);
    }
  }

  /**
   * Reuses a pooled array only when its length equals size, and removes cleared references while
   * scanning; a reused array still holds its old contents. If a new allocation fails, two
   * collections run before a single retry, and a second OutOfMemoryError reaches the caller.
   */
  public final synchronized int[] obtainIntArray(int size) {
    for(Iterator<SoftReference<int[]>> it = intArrayPool.iterator(); it.hasNext(); ) {
      int[] array = it.next().get();
      if(array == null) {
        it.remove();
        continue;
      }
      if(array.length == size) {
        it.remove();
        return array;
      }
    }
    int[] out;
    try {
      out = new int[size];
    } catch (OutOfMemoryError e) {
      System.gc();
      System.gc();
      out = new int[size];
    }
    return out;
  }

  /**
   * Keeps one Canvas per bitmap and builds a new one after its weak reference has been cleared.
   */
  public final synchronized Canvas getCanvas(Bitmap bitmap) {
    final WeakReference<Canvas> ref = canvasCache.get(bitmap);
    Canvas canvas = ref != null ? ref.get() : null;
    if(canvas == null) {
      canvas = new Canvas(bitmap);
      canvasCache.put(bitmap, new WeakReference<Canvas>(canvas));
    }
    return canvas;
  }

  public final synchronized BitmapShader getShader(Bitmap bitmap) {
    final WeakReference<BitmapShader> ref = shaderCache.get(bitmap);
    BitmapShader shader = ref != null ? ref.get() : null;
    if(shader == null) {
      // REPEAT on both axes tiles the bitmap across whatever area the shader fills.
      shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      shaderCache.put(bitmap, new WeakReference<BitmapShader>(shader));
    }
    return shader;
  }

  /**
   * Compares referents by identity (==), not with equals.
   */
  private static boolean containsReferent(List<? extends SoftReference<?>> refs, Object value) {
    for(SoftReference<?> ref : refs) {
      if(ref.get() == value) return true;
    }
    return false;
  }

  public final synchronized Bitmap copyBitmap(Bitmap source) {
    return duplicateBitmap(source);
  }

  /**
   * Ignores immutable or already recycled bitmaps, since a Canvas cannot draw into them. The
   * bitmap is not freed with Bitmap.recycle: it stays valid and may be erased and handed to
   * another caller, so the caller must stop using it.
   */
  public final synchronized void recycleBitmap(Bitmap bitmap) {
    if(!bitmap.isMutable() || bitmap.isRecycled()) {
      return;
    }
    // Once the pool holds more than 40 entries, all of them are dropped, not recycled, and left to
    // the collector; this keeps the list bounded.
    if(pool.size() > 40) {
      pool.clear();
    }
    SoftReference<Bitmap> pooled = new SoftReference<Bitmap>(bitmap);
    if(!containsReferent(pool, bitmap)) {
      recycleCount++;
      pool.add(pooled);
    }
  }
}
