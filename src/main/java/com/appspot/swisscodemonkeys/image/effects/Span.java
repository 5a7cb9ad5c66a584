package com.appspot.swisscodemonkeys.image.effects;

/**
 * A span represents a line segment on the image.
 * 
 * The segment is defined by a start and an end y coordinate.
 *
 */
final class Span {
  /**
   * The fields are mutable so that SpanStack can reuse instances instead of allocating.
   */
  int start, end;
}
