/*
 * Turns gestures reported by the overlay view into edits of the text position and size. Touch
 * coordinates are divided by the renderer's scale before use. A drag moves the text only if the
 * preceding down touch landed inside the text bounds, which is recorded as a non-null drag offset;
 * up and pinch clear it.
 */
package com.zalnonex.image.textoverlay;

import android.graphics.PointF;

final class FragmentTouchHandler implements TextOverlayCallback {

  final TextOverlayFragment fragment;

  FragmentTouchHandler(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onReset() {
    fragment.controller.dragOffset = null;
  }

  @Override
  public final void onScale(float scale) {
    TextOverlayRenderer controller = fragment.controller;
    controller.dragOffset = null;
    if (!controller.model.isClipped()) return;
    // The factor is applied squared and floored at the minimum size: size 40 with factor 1.1 gives
    // 48.4.
    controller.model.setTextSize(Math.max(
        controller.model.getMinTextSize(), controller.model.getTextSize() * scale * scale));
    controller.render(false);
  }

  @Override
  public final void onDown(float x, float y) {
    TextOverlayRenderer controller = fragment.controller;
    float lx = x / controller.scale;
    float ly = y / controller.scale;
    if (controller.boundsRect.contains((int) lx, (int) ly)) {
      PointF pt = controller.model.getPosition();
      // Keeps the grab point under the finger: position (200, 100) touched at (210, 90) stores
      // (-10, 10), and a drag to (260, 140) then places the text at (250, 150).
      controller.dragOffset = new PointF(pt.x - lx, pt.y - ly);
    }
  }

  @Override
  public final void onSizeChanged(int w, int h) {
    TextOverlayRenderer controller = fragment.controller;
    controller.maxWidth = w;
    controller.maxHeight = h;
    controller.render(true);
  }

  @Override
  public final boolean onDrag(float x, float y) {
    TextOverlayRenderer controller = fragment.controller;
    boolean hit = false;
    if (controller.dragOffset != null) {
      float lx = x / controller.scale;
      float ly = y / controller.scale;
      controller.model.setOffset(lx + controller.dragOffset.x, ly + controller.dragOffset.y);
      controller.render(false);
      hit = true;
    }
    return hit;
  }
}
