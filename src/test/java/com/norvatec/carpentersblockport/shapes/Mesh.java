package com.norvatec.carpentersblockport.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;

/**
 * Triangles of a recorded quad batch (a triangle is a quad with its last vertex repeated), with the
 * two measures of a closed, outward-wound surface: zero vector area and a positive volume.
 */
final class Mesh {

    final List<double[][]> triangles = new ArrayList<double[][]>();

    Mesh(List<BufferBuilder.Vertex> vertices) {
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            double[][] q = new double[4][];
            for (int k = 0; k < 4; k++) {
                BufferBuilder.Vertex v = vertices.get(i + k);
                q[k] = new double[] { v.x, v.y, v.z };
            }
            add(q[0], q[1], q[2]);
            add(q[0], q[2], q[3]);
        }
    }

    private void add(double[] a, double[] b, double[] c) {
        if (length(normal(new double[][] { a, b, c })) > 1e-9)
            triangles.add(new double[][] { a, b, c });
    }

    /** Sum of the triangles' area vectors; zero for a closed surface. */
    double[] area() {
        double[] sum = new double[3];
        for (double[][] t : triangles) {
            double[] n = normal(t);
            for (int i = 0; i < 3; i++) sum[i] += n[i] / 2;
        }
        return sum;
    }

    /** Enclosed volume by the divergence theorem; positive when every face points outward. */
    double volume() {
        double v = 0;
        for (double[][] t : triangles)
            v += dot(t[0], cross(t[1], t[2])) / 6;
        return v;
    }

    static double[] normal(double[][] t) {
        return cross(sub(t[1], t[0]), sub(t[2], t[0]));
    }

    static double[] centroid(double[][] t) {
        return new double[] { (t[0][0] + t[1][0] + t[2][0]) / 3, (t[0][1] + t[1][1] + t[2][1]) / 3, (t[0][2] + t[1][2] + t[2][2]) / 3 };
    }

    static double length(double[] a) {
        return Math.sqrt(dot(a, a));
    }

    private static double[] sub(double[] a, double[] b) {
        return new double[] { a[0] - b[0], a[1] - b[1], a[2] - b[2] };
    }

    private static double[] cross(double[] a, double[] b) {
        return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
