package com.appspot.swisscodemonkeys.image.effects;

/**
 * A point with float coordinates.
 */
public final class FloatPoint {
  /** The x and y coordinates of this point. */
  public float x, y;
  
  /**
   * Construct a new instance at coordinates x=0, y=0
   */
  public FloatPoint() {
    x = 0;
    y = 0;
  }
  
  /**
   * Construct a new instance at coordinates x, y.
   * @param x new x position.
   * @param y new y position.
   */
  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Copy this point.
   * @return a new FloatPoint at the same coordinates as this point.
   */
  public FloatPoint copy() {
    return new FloatPoint(x, y);
  }
  
  /**
   * Scale this point.
   * @param factor the scaling factor to apply to this point.
   * @return this point. 
   */
  public FloatPoint scale(float factor) {
    // The mutators change this point in place and return it for chaining, so call copy() first to
    // keep the original.
    x *= factor;
    y *= factor;
    return this;
  }
  
  /**
   * Set this point to (dir - i/sqrt(2), dir + i/sqrt(2)).
   * @param dir the value both coordinates start from
   * @param i the distance along the diagonal
   * @return this point.
   */
  public FloatPoint setToDiagonal(float dir, float i) {
    // This moves distance i from (dir, dir) along the line x + y = 2*dir. For example, dir 0 and i
    // = sqrt(2) give (-1, 1).
    x = dir - i/((float) Math.sqrt(2));
    y = i/((float) Math.sqrt(2)) + dir;
    return this;
  }
  
  /**
   * Subtract the coordinates of other from this point.
   * @param other a FloatPoint.
   * @return this point.
   */
  public FloatPoint subtract(FloatPoint other) {
    x -= other.x;
    y -= other.y;
    return this;
  }
  
  /**
   * Add the coordinates of other scaled by scale to this point.
   * @param other a FloatPoint.
   * @return this point.
   */
  public FloatPoint addScaled(FloatPoint other, float scale) {
    // With scale -1 this matches subtract(other).
    x += other.x * scale;
    y += other.y * scale;
    return this;
  }
}
