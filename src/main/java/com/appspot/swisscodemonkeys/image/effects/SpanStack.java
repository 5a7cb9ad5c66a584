package com.appspot.swisscodemonkeys.image.effects;

/** An array of spans that works like a stack, 
 * but reuses objects instead of allocating once the stack is initialized.
 */
final class SpanStack {
  /** The current index that is on the top of the stack. */
  int top = -1;

  Span[] spans = new Span[20];

  public SpanStack() {
    super();
    for (int i = 0; i < 20; i++) {
      spans[i] = new Span();
    }
  }

  public Span push(int f, int t) {
    // top is capped at the last index, so any push past 20 spans overwrites the top span.
    top = Math.min(top + 1, spans.length - 1);
    spans[top].start = f;
    spans[top].end = t;
    return spans[top];
  }
}
