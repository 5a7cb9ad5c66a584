/*
 * Fixed buffer of up to 16 segments shared by touch handling and drawing, with every Stroke
 * preallocated so adding and taking only copy values. addStroke ignores segments once the buffer
 * is full. takeStrokes copies the filled slots into a second preallocated list, resets the count,
 * and returns a view of that copy.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

final class StrokeList {

	final List<Stroke> strokes;
	private final List<Stroke> spareStrokes;
	int count;
	final int capacity;

	public StrokeList() {
		capacity = 16;
		strokes = new ArrayList<Stroke>(capacity);
		spareStrokes = new ArrayList<Stroke>(capacity);
		for (int i = 0; i < capacity; i++) {
			strokes.add(new Stroke());
			spareStrokes.add(new Stroke());
		}
	}

	public synchronized List<Stroke> takeStrokes() {
		for (int i = 0; i < count; i++) {
			Stroke s = strokes.get(i);
			Stroke t = spareStrokes.get(i);
			t.start[0] = s.start[0];
			t.start[1] = s.start[1];
			t.end[0] = s.end[0];
			t.end[1] = s.end[1];
			t.paint = s.paint;
		}
		int c = count;
		count = 0;
		// The returned view shares spareStrokes, so the next takeStrokes overwrites it; callers
		// must finish with it first.
		return spareStrokes.subList(0, c);
	}

	public synchronized void addStroke(float x, float y, float newX, float newY,
			Paint p) {
		if (count >= capacity) {
			return;
		}
		Stroke s = strokes.get(count);
		s.start[0] = x;
		s.start[1] = y;
		s.end[0] = newX;
		s.end[1] = newY;
		s.paint = p;
		count++;
	}

	public synchronized int size() {
		return count;
	}
}
