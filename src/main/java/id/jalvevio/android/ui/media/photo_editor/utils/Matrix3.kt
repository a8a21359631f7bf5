/*
 * Inverts a 3x3 float matrix held as nine values in row order.
 */
package id.jalvevio.android.ui.media.photo_editor.utils

/** A 3x3 matrix in the row order of android.graphics.Matrix values. */
class Matrix3(val values: FloatArray) {

    fun inverseMatrix(): Matrix3 {
        val v = values
        val a = v[0]; val b = v[1]; val c = v[2]
        val d = v[3]; val e = v[4]; val f = v[5]
        val g = v[6]; val h = v[7]; val i = v[8]
        // The determinant is expanded along the first row.
        val det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g)
        // A matrix with determinant 0 has no inverse; a copy of its own values comes back instead.
        if (det == 0f) return Matrix3(v.copyOf())
        // These are the cofactors laid out transposed (the adjugate). Dividing by the determinant
        // gives the inverse: scale 2 on both axes has det 4, and the first entry becomes 2 / 4 =
        // 0.5.
        val inv = floatArrayOf(
            (e * i - f * h), -(b * i - c * h), (b * f - c * e),
            -(d * i - f * g), (a * i - c * g), -(a * f - c * d),
            (d * h - e * g), -(a * h - b * g), (a * e - b * d)
        )
        return Matrix3(FloatArray(9) { inv[it] / det })
    }
}
