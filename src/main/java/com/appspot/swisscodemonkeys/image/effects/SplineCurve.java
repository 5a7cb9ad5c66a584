package com.appspot.swisscodemonkeys.image.effects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A cubic spline through controlPoints, sampled into a 256-entry channel lookup table.
 */
final public class SplineCurve {

    // precison of lookup table calculation
    float step = 1f / 256f;
    // true to count the segments along x, false along y
    boolean horizontal = true;
    // reference points for curve
    FloatPoint[] controlPoints;
    // solved spline points used as bezier weights
    FloatPoint[] curvePoints;

    /**
     * The default curve is the identity diagonal.
     */
    public SplineCurve() {
        controlPoints = new FloatPoint[3];
        controlPoints[0] = new FloatPoint(0f, 0f);
        controlPoints[1] = new FloatPoint(0.5f, 0.5f);
        controlPoints[2] = new FloatPoint(1f, 1f);
    }

    /**
     * Appends sampled points to out and overwrites curvePoints. The first and last spline points
     * stay equal to the first and last control points.
     */
    private void buildCurve(List<FloatPoint> out) {
        // the basic step is to solve for the spline points, and then use
        // them to determine the weights of the bezier control points
        // for each segment.

        // special case for the 2-segment (3-point) scenario
        if (controlPoints.length == 3) {
            curvePoints = new FloatPoint[3];
            curvePoints[0] = controlPoints[0].copy();
            // This solves the single equation 4·S1 = 6·P1 − P0 − P2. For example,
            // (0,0),(0.5,0.5),(1,0) gives S1 = (0.5, 0.75).
            curvePoints[1] = controlPoints[1].copy().scale(6f)
                .subtract(controlPoints[0]).subtract(controlPoints[2]).scale(0.25f);
            curvePoints[2] = controlPoints[2].copy();
        }
        else if (controlPoints.length > 3) {
            // Solving a tridiagonal system using variation of the Thomas algorithm.
            int length = controlPoints.length;
            // diagonal vector
            float b[] = new float[length];
            // off diagonal vector
            float a[] = new float[length];
            // off diagonal vector
            float c[] = new float[length];

            // setup curve, copy
            curvePoints = new FloatPoint[length];
            for (int i = 0; i < length; i++) {
                curvePoints[i] = controlPoints[i].copy();
                // Each matrix row is 1, 4, 1: diagonal 4 with unit off-diagonals.
                b[i] = 4f;
                a[i] = c[i] = 1f;
            }

            // right hand side: 6 times the points, minus the fixed end points
            curvePoints[1].scale(6f).subtract(curvePoints[0]);
            curvePoints[length - 2].scale(6f).subtract(
                curvePoints[length - 1]);
            for (int i = 2; i < length - 2; i++) {
                curvePoints[i].scale(6f);
            }

            // eliminate a using tridiagonal algo
            for (int i = 2; i < length - 1; i++) {
                float multiple = a[i] / b[i - 1];
                b[i] = b[i] - (multiple * c[i - 1]);
                curvePoints[i].addScaled(curvePoints[i - 1], -multiple);
            }
            // solve for last coordinate of curve
            curvePoints[length - 2].scale(1f / b[length - 2]);
            // back substitution for interior points
            for (int i = length - 3; i > 0; i--) {
                curvePoints[i].addScaled(curvePoints[i + 1], -c[i]).scale(1f / b[i]);
            }
        }
        for (int i = 0; i < curvePoints.length - 1; i++) {
            // inner bezier control points of the segment at 1/3 and 2/3
            // between the solved spline points
            FloatPoint w = curvePoints[i].copy().scale(2f / 3f).addScaled(curvePoints[i + 1],
                1f / 3f);
            FloatPoint v = curvePoints[i].copy().scale(1f / 3f).addScaled(curvePoints[i + 1],
                2f / 3f);
            int segments;
            // One sample per step of the span, so a 0.25 span gives 64. Zero spans still get one
            // sample, and falling spans use the magnitude.
            if (horizontal)
                segments = (int)((controlPoints[i + 1].x - controlPoints[i].x) / step);
            else
                segments = (int)((controlPoints[i + 1].y - controlPoints[i].y) / step);
            if (segments == 0) segments = 1;
            if (segments < 0) segments = -segments;

            // t stays below 1, so a segment's end point comes from the next segment. The last
            // control point is never emitted.
            for (int j = 0; j < segments; j++) {
                float t = j / (float)segments;
                // cubic bezier in bernstein form
                out.add(controlPoints[i].copy().scale((1 - t) * (1 - t) * (1 - t)).addScaled(w,
                    3f * (1 - t) * (1 - t) * t).addScaled(v, 3 * (1 - t) * t * t).addScaled(
                    controlPoints[i + 1], t * t * t));
            }
        }
    }

    /**
     * Replaces controlPoints with four points, ends fixed at (0,0) and (1,1), so buildCurve takes
     * the tridiagonal path.
     */
    public void setCurvature(float curvature) {
        controlPoints = new FloatPoint[4];
        controlPoints[0] = new FloatPoint(0f, 0f);
        controlPoints[1] = new FloatPoint().setToDiagonal(0.25f, -curvature / 10f);
        controlPoints[2] = new FloatPoint().setToDiagonal(0.75f, curvature / 10f);
        controlPoints[3] = new FloatPoint(1f, 1f);
    }

    public int[] buildLookup() {
        int[] lookup = new int[256];
        List<FloatPoint> points = new ArrayList<FloatPoint>();
        buildCurve(points);
        // -1 marks entries no sample hits. A later sample on the same index overwrites an earlier
        // one.
        Arrays.fill(lookup, -1);
        for (FloatPoint pt : points) {

            // Both coordinates are clamped because the curve can overshoot 0..1. For example,
            // (0.5, 0.75) lands at index 127 with value 191.
            int channelPosition = (int)(pt.x * 255f);
            if (channelPosition < 0)
                channelPosition = 0;
            else if (channelPosition > 255)
                channelPosition = 255;
            int mappedValue = (int)(pt.y * 255f);
            if (mappedValue < 0)
                mappedValue = 0;
            else if (mappedValue > 255) mappedValue = 255;
            lookup[channelPosition] = mappedValue;
        }
        // uninitialized pixels keep the last found value.
        int currentValue = 0;
        // Entries before the first sample become 0, and later gaps repeat the previous value.
        for (int i = 0; i < 256; i++) {
            if (lookup[i] < 0)
                lookup[i] = currentValue;
            else
                currentValue = lookup[i];
        }
        return lookup;
    }

}
