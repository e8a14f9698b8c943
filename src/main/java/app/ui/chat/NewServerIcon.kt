/*
 * Builds a 570 by 508 vector icon of four discs that don't overlap, each filled with a
 * MaterialTheme container color and covered by a glyph in the matching on-container color: a hash
 * sign, two people, a robot head and an at sign. Paths are emitted in paint order, so each glyph
 * comes after its disc and is painted over it. The theme colors are read during the build and
 * frozen into SolidColor fills, so getNewServerIcon keeps the last vector together with the exact
 * scheme object it was built from.
 */
package app.ui.chat

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * As an object, it holds the only copy of the cached vector and its scheme, so every caller shares
 * them. A rebuild for one scheme overwrites the vector built for any other scheme.
 */
object NewServerIcon {
    /**
     * Must be called from composition, because reading MaterialTheme.colorScheme is itself
     * composable. It returns the vector and does not draw it.
     */
    @Composable
    fun getNewServerIcon(): ImageVector {
        // While the color scheme stays the one it was built in, this returns the stored vector;
        // another scheme builds it again in that scheme's colors.
        cachedIcon?.takeIf { cachedScheme === MaterialTheme.colorScheme }?.let { return it }

        // The default size matches the viewport one to one, so the icon measures 570 by 508 dp
        // unless the caller sizes it. The shapes span x 0.14 to 569.86 and y 0.4 to 507.6, which
        // leaves under half a unit of margin on every edge. Moving any disc outward would push it
        // past the viewport.
        return ImageVector.Builder(
            name = "NewServer",
            defaultWidth = 570.dp,
            defaultHeight = 508.dp,
            viewportWidth = 570f,
            viewportHeight = 508f,
        ).apply {
            // Circle behind the hash sign
            path(
                fill = SolidColor(MaterialTheme.colorScheme.primaryContainer),
            ) {
                // Each disc is drawn the same way: start at its top point, then four quarter arcs
                // clockwise through right, bottom and left, back to the top. This disc has center
                // (131.17, 297.4) and radius 131.03, so its top point sits at 297.4 − 131.03 =
                // 166.37.
                moveTo(x = 131.17f, y = 166.37f)
                lineTo(x = 131.17f, y = 166.37f)
                // The radii are equal, there is no rotation, and the small-arc choice is used, so
                // an arc between two points a quarter turn apart is an exact quarter circle. The
                // positive sweep makes it turn clockwise about the disc center. With the other
                // sweep it would curve about the opposite center (262.2, 166.37) and cut inward.
                arcTo(
                    horizontalEllipseRadius = 131.03f,
                    verticalEllipseRadius = 131.03f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 262.2f,
                    y1 = 297.4f,
                )
                lineTo(x = 262.2f, y = 297.4f)
                // The second quarter runs from the right point (262.2, 297.4) to the bottom point,
                // where y = 297.4 + 131.03 = 428.43.
                arcTo(
                    horizontalEllipseRadius = 131.03f,
                    verticalEllipseRadius = 131.03f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 131.17f,
                    y1 = 428.43f,
                )
                lineTo(x = 131.17f, y = 428.43f)
                // The third quarter ends at the left point, x = 131.17 − 131.03 = 0.14, which is
                // why this disc nearly touches the viewport's left edge.
                arcTo(
                    horizontalEllipseRadius = 131.03f,
                    verticalEllipseRadius = 131.03f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 0.14f,
                    y1 = 297.4f,
                )
                lineTo(x = 0.14f, y = 297.4f)
                // The last quarter lands exactly on the start point, so the close below adds no
                // visible edge.
                arcTo(
                    horizontalEllipseRadius = 131.03f,
                    verticalEllipseRadius = 131.03f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 131.17f,
                    y1 = 166.37f,
                )
                close()
            }

            // Painted after the first disc, so the hash sign covers it. The glyph's extent, x
            // 65.48 to 196.85 and y 237.56 to 357.23, has its midpoint at (131.17, 297.4), the
            // disc center. Moving the disc therefore means shifting every coordinate in this path
            // by the same amount.
            path(
                fill = SolidColor(MaterialTheme.colorScheme.onPrimaryContainer),
            ) {
                // Hash sign
                moveTo(x = 87.36f, y = 357.23f)
                // The outline walks the whole sign in one clockwise loop, starting at the foot of
                // the left vertical stroke. Every slanted edge leans the same way: x grows about
                // 0.177 per unit of rise, for example 87.36 → 92.08 while y goes 357.23 → 330.64.
                lineTo(x = 92.08f, y = 330.64f)
                // This is the left end of the lower bar. The bars are 330.64 − 317.34 = 13.3 units
                // thick.
                horizontalLineTo(x = 65.48f)
                lineTo(x = 67.81f, y = 317.34f)
                horizontalLineTo(x = 94.4f)
                // The stroke rises 317.34 − 277.45 = 39.89 between the two bars. That is also the
                // height of the opening cut out below.
                lineTo(x = 101.45f, y = 277.45f)
                horizontalLineTo(x = 74.86f)
                lineTo(x = 77.18f, y = 264.15f)
                horizontalLineTo(x = 103.78f)
                // At the top of the left vertical stroke, 121.79 − 108.5 = 13.29 gives the stroke
                // width, matching the bar thickness.
                lineTo(x = 108.5f, y = 237.56f)
                horizontalLineTo(x = 121.79f)
                lineTo(x = 117.07f, y = 264.15f)
                horizontalLineTo(x = 156.96f)
                lineTo(x = 161.68f, y = 237.56f)
                horizontalLineTo(x = 174.98f)
                lineTo(x = 170.26f, y = 264.15f)
                horizontalLineTo(x = 196.85f)
                // The outline is point-symmetric about (131.17, 297.4). This right tip of the
                // upper bar, (196.85, 264.15), and the left tip of the lower bar, (65.48, 330.64),
                // average to that center, so an edit on one side needs the mirrored edit on the
                // other.
                lineTo(x = 194.53f, y = 277.45f)
                horizontalLineTo(x = 167.93f)
                lineTo(x = 160.89f, y = 317.34f)
                horizontalLineTo(x = 187.48f)
                lineTo(x = 185.15f, y = 330.64f)
                horizontalLineTo(x = 158.56f)
                lineTo(x = 153.84f, y = 357.23f)
                horizontalLineTo(x = 140.54f)
                lineTo(x = 145.26f, y = 330.64f)
                horizontalLineTo(x = 105.37f)
                lineTo(x = 100.65f, y = 357.23f)
                horizontalLineTo(x = 87.36f)
                // Closing here seals the outer loop back at (87.36, 357.23) before the inner
                // subpath starts.
                close()
                // This second subpath is the square opening where the strokes cross. It is 39.89
                // wide (154.64 − 114.75) and 39.89 tall, and it is walked down, right, up, left,
                // opposite to the outline. Because it is wound the other way inside a filled area,
                // it stays unfilled under either fill rule and the disc shows through.
                moveTo(x = 114.75f, y = 277.45f)
                lineTo(x = 107.7f, y = 317.34f)
                horizontalLineTo(x = 147.59f)
                lineTo(x = 154.64f, y = 277.45f)
                horizontalLineTo(x = 114.75f)
                close()
            }
            // Second disc: center (369.52, 410.94), radius 96.66. Its bottom point, 410.94 + 96.66
            // = 507.6, is the icon's lowest extent, just inside the 508 viewport height.
            path(
                fill = SolidColor(MaterialTheme.colorScheme.secondaryContainer),
            ) {
                // Circle behind the people
                moveTo(x = 369.52f, y = 314.28f)
                lineTo(x = 369.52f, y = 314.28f)
                // The first quarter ends at the right point, x = 369.52 + 96.66 = 466.18.
                arcTo(
                    horizontalEllipseRadius = 96.66f,
                    verticalEllipseRadius = 96.66f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 466.18f,
                    y1 = 410.94f,
                )
                lineTo(x = 466.18f, y = 410.94f)
                arcTo(
                    horizontalEllipseRadius = 96.66f,
                    verticalEllipseRadius = 96.66f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 369.52f,
                    y1 = 507.6f,
                )
                lineTo(x = 369.52f, y = 507.6f)
                // The third quarter ends at the left point, x = 369.52 − 96.66 = 272.86. This is
                // the same x as the left point of the at-sign disc, so those two discs line up on
                // the left.
                arcTo(
                    horizontalEllipseRadius = 96.66f,
                    verticalEllipseRadius = 96.66f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 272.86f,
                    y1 = 410.94f,
                )
                lineTo(x = 272.86f, y = 410.94f)
                // The last quarter returns to the top point (369.52, 314.28), so the close adds no
                // edge.
                arcTo(
                    horizontalEllipseRadius = 96.66f,
                    verticalEllipseRadius = 96.66f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 369.52f,
                    y1 = 314.28f,
                )
                close()
            }
            // Four filled subpaths: the front person's body, the front head, the visible part of
            // the back person's body, and the back head with its left side cut away. The glyph
            // spans x 320.48 to 418.57, whose midpoint 369.52 is the disc center's x.
            path(
                fill = SolidColor(MaterialTheme.colorScheme.onSecondaryContainer),
            ) {
                // Two people
                moveTo(x = 389.14f, y = 441.79f)
                // Front body: a block from x 320.48 to 389.14 (68.66 wide) with its base at y
                // 451.6. The path starts at the right shoulder corner and goes down first.
                verticalLineTo(y = 451.6f)
                horizontalLineTo(x = 320.48f)
                verticalLineTo(y = 441.79f)
                // These two cubics form the shoulders and meet at the top center (354.81, 422.18),
                // midway between 320.48 and 389.14. One control point of each sits on the corner
                // point, so the curve rises steeply there and flattens toward the top.
                curveTo(
                    x1 = 320.48f,
                    y1 = 441.79f,
                    x2 = 320.48f,
                    y2 = 422.18f,
                    x3 = 354.81f,
                    y3 = 422.18f,
                )
                curveTo(
                    x1 = 389.14f,
                    y1 = 422.18f,
                    x2 = 389.14f,
                    y2 = 441.79f,
                    x3 = 389.14f,
                    y3 = 441.79f,
                )
                close()
                // Front head: a circle about (354.81, 395.2) with radius 371.97 − 354.81 = 17.16,
                // built from eight cubics starting at its right point. Its lowest point, 412.37,
                // leaves a 9.81 gap above the shoulders at 422.18.
                moveTo(x = 371.97f, y = 395.2f)
                curveTo(
                    x1 = 371.97f,
                    y1 = 391.81f,
                    x2 = 370.97f,
                    y2 = 388.49f,
                    x3 = 369.08f,
                    y3 = 385.67f,
                )
                curveTo(
                    x1 = 367.2f,
                    y1 = 382.84f,
                    x2 = 364.51f,
                    y2 = 380.64f,
                    x3 = 361.38f,
                    y3 = 379.35f,
                )
                curveTo(
                    x1 = 358.24f,
                    y1 = 378.05f,
                    x2 = 354.79f,
                    y2 = 377.71f,
                    x3 = 351.46f,
                    y3 = 378.37f,
                )
                curveTo(
                    x1 = 348.13f,
                    y1 = 379.03f,
                    x2 = 345.07f,
                    y2 = 380.67f,
                    x3 = 342.67f,
                    y3 = 383.07f,
                )
                curveTo(
                    x1 = 340.27f,
                    y1 = 385.47f,
                    x2 = 338.64f,
                    y2 = 388.52f,
                    x3 = 337.97f,
                    y3 = 391.86f,
                )
                curveTo(
                    x1 = 337.31f,
                    y1 = 395.18f,
                    x2 = 337.65f,
                    y2 = 398.64f,
                    x3 = 338.95f,
                    y3 = 401.77f,
                )
                curveTo(
                    x1 = 340.25f,
                    y1 = 404.91f,
                    x2 = 342.45f,
                    y2 = 407.59f,
                    x3 = 345.27f,
                    y3 = 409.48f,
                )
                curveTo(
                    x1 = 348.1f,
                    y1 = 411.36f,
                    x2 = 351.41f,
                    y2 = 412.37f,
                    x3 = 354.81f,
                    y3 = 412.37f,
                )
                curveTo(
                    x1 = 359.36f,
                    y1 = 412.37f,
                    x2 = 363.73f,
                    y2 = 410.56f,
                    x3 = 366.95f,
                    y3 = 407.34f,
                )
                curveTo(
                    x1 = 370.17f,
                    y1 = 404.12f,
                    x2 = 371.97f,
                    y2 = 399.76f,
                    x3 = 371.97f,
                    y3 = 395.2f,
                )
                close()
                // Back body: only the part to the right of the front body. It starts at x 388.84,
                // 0.3 inside the front body's edge at 389.14, so the two same-colored shapes meet
                // with no seam. It runs out to x 418.57 and shares the base at 451.6.
                moveTo(x = 388.84f, y = 422.18f)
                curveTo(
                    x1 = 391.86f,
                    y1 = 424.51f,
                    x2 = 394.33f,
                    y2 = 427.48f,
                    x3 = 396.07f,
                    y3 = 430.86f,
                )
                curveTo(
                    x1 = 397.82f,
                    y1 = 434.25f,
                    x2 = 398.8f,
                    y2 = 437.98f,
                    x3 = 398.95f,
                    y3 = 441.79f,
                )
                verticalLineTo(y = 451.6f)
                horizontalLineTo(x = 418.57f)
                verticalLineTo(y = 441.79f)
                // The last cubic slopes from the outer top corner back down to the start at
                // shoulder height 422.18.
                curveTo(
                    x1 = 418.57f,
                    y1 = 441.79f,
                    x2 = 418.57f,
                    y2 = 423.99f,
                    x3 = 388.84f,
                    y3 = 422.18f,
                )
                close()
                // Back head: a circle about (384.23, 395.2) with radius 401.4 − 384.23 = 17.17.
                // Its left side is replaced by a shallow bulge that reaches only x 379.35 instead
                // of 367.06. That leaves a 379.35 − 371.97 = 7.38 gap from the front head, so the
                // two heads read as separate.
                moveTo(x = 384.23f, y = 378.04f)
                curveTo(
                    x1 = 380.86f,
                    y1 = 378.02f,
                    x2 = 377.56f,
                    y2 = 379.03f,
                    x3 = 374.77f,
                    y3 = 380.93f,
                )
                // This cubic and the next form the cut edge, from (374.77, 380.93) out to (379.35,
                // 395.2) and back to (374.77, 409.48). The edge is symmetric about y 395.2, with
                // 14.27 above and 14.28 below.
                curveTo(
                    x1 = 377.75f,
                    y1 = 385.09f,
                    x2 = 379.35f,
                    y2 = 390.08f,
                    x3 = 379.35f,
                    y3 = 395.2f,
                )
                curveTo(
                    x1 = 379.35f,
                    y1 = 400.32f,
                    x2 = 377.75f,
                    y2 = 405.31f,
                    x3 = 374.77f,
                    y3 = 409.48f,
                )
                curveTo(
                    x1 = 377.56f,
                    y1 = 411.38f,
                    x2 = 380.86f,
                    y2 = 412.38f,
                    x3 = 384.23f,
                    y3 = 412.37f,
                )
                // The remaining four cubics follow the right half of the circle up to the top
                // point (384.23, 378.04).
                curveTo(
                    x1 = 388.79f,
                    y1 = 412.37f,
                    x2 = 393.15f,
                    y2 = 410.56f,
                    x3 = 396.37f,
                    y3 = 407.34f,
                )
                curveTo(
                    x1 = 399.59f,
                    y1 = 404.12f,
                    x2 = 401.4f,
                    y2 = 399.76f,
                    x3 = 401.4f,
                    y3 = 395.2f,
                )
                curveTo(
                    x1 = 401.4f,
                    y1 = 390.65f,
                    x2 = 399.59f,
                    y2 = 386.29f,
                    x3 = 396.37f,
                    y3 = 383.07f,
                )
                curveTo(
                    x1 = 393.15f,
                    y1 = 379.85f,
                    x2 = 388.79f,
                    y2 = 378.04f,
                    x3 = 384.23f,
                    y3 = 378.04f,
                )
                close()
            }

            // Circle behind the robot head
            path(
                fill = SolidColor(MaterialTheme.colorScheme.errorContainer),
            ) {
                // Third disc: center (202.3, 100.36), radius 100.36 − 40.46 = 59.9. Its right
                // point, x 262.2, matches the hash disc's right point. Its bottom, 160.27, stops
                // 6.1 above the hash disc's top at 166.37.
                moveTo(x = 202.3f, y = 40.46f)
                lineTo(x = 202.3f, y = 40.46f)
                arcTo(
                    horizontalEllipseRadius = 59.91f,
                    verticalEllipseRadius = 59.91f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 262.2f,
                    y1 = 100.36f,
                )
                lineTo(x = 262.2f, y = 100.36f)
                // The second quarter ends at the bottom point (202.3, 160.27).
                arcTo(
                    horizontalEllipseRadius = 59.91f,
                    verticalEllipseRadius = 59.91f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 202.3f,
                    y1 = 160.27f,
                )
                lineTo(x = 202.3f, y = 160.27f)
                arcTo(
                    horizontalEllipseRadius = 59.91f,
                    verticalEllipseRadius = 59.91f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 142.39f,
                    y1 = 100.36f,
                )
                lineTo(x = 142.39f, y = 100.36f)
                arcTo(
                    horizontalEllipseRadius = 59.91f,
                    verticalEllipseRadius = 59.91f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 202.3f,
                    y1 = 40.46f,
                )
                close()
            }

            // Three subpaths: the head outline (antenna ball, stalk, face, side ears) and two eye
            // circles. The outline runs clockwise on screen and both eyes run the other way, so
            // under either fill rule the eyes are left open and the disc color shows through them.
            // The glyph spans x 168.86 to 235.73, centered on the disc's x of 202.3.
            path(
                fill = SolidColor(MaterialTheme.colorScheme.onErrorContainer),
            ) {
                // Robot head
                moveTo(x = 202.3f, y = 67.27f)
                // Antenna ball: center (202.3, 73.34), radius 208.38 − 202.3 = 6.08. The outline
                // does not close the ball; it leaves it at (205.34, 78.6) and drops into the
                // stalk.
                curveTo(
                    x1 = 203.91f,
                    y1 = 67.27f,
                    x2 = 205.46f,
                    y2 = 67.91f,
                    x3 = 206.6f,
                    y3 = 69.05f,
                )
                curveTo(
                    x1 = 207.74f,
                    y1 = 70.19f,
                    x2 = 208.38f,
                    y2 = 71.73f,
                    x3 = 208.38f,
                    y3 = 73.34f,
                )
                curveTo(
                    x1 = 208.38f,
                    y1 = 75.59f,
                    x2 = 207.16f,
                    y2 = 77.57f,
                    x3 = 205.34f,
                    y3 = 78.6f,
                )
                // Right side of the stalk, from y 78.6 to 82.46. The stalk is 205.34 − 199.26 =
                // 6.08 wide and centered on x 202.3.
                verticalLineTo(y = 82.46f)
                horizontalLineTo(x = 208.38f)
                // Rounded upper-right face corner, from (208.38, 82.46) to (229.65, 103.74), about
                // 21.27 in each direction.
                curveTo(
                    x1 = 214.02f,
                    y1 = 82.46f,
                    x2 = 219.43f,
                    y2 = 84.71f,
                    x3 = 223.42f,
                    y3 = 88.7f,
                )
                curveTo(
                    x1 = 227.41f,
                    y1 = 92.69f,
                    x2 = 229.65f,
                    y2 = 98.1f,
                    x3 = 229.65f,
                    y3 = 103.74f,
                )
                // Right ear: it sticks out 235.73 − 229.65 = 6.08 past the face, spans y 103.74 to
                // 118.94 (15.2 tall) and has corners of radius 3.04.
                horizontalLineTo(x = 232.69f)
                curveTo(
                    x1 = 233.5f,
                    y1 = 103.74f,
                    x2 = 234.27f,
                    y2 = 104.06f,
                    x3 = 234.84f,
                    y3 = 104.63f,
                )
                curveTo(
                    x1 = 235.41f,
                    y1 = 105.2f,
                    x2 = 235.73f,
                    y2 = 105.97f,
                    x3 = 235.73f,
                    y3 = 106.78f,
                )
                verticalLineTo(y = 115.9f)
                curveTo(
                    x1 = 235.73f,
                    y1 = 116.71f,
                    x2 = 235.41f,
                    y2 = 117.48f,
                    x3 = 234.84f,
                    y3 = 118.05f,
                )
                curveTo(
                    x1 = 234.27f,
                    y1 = 118.62f,
                    x2 = 233.5f,
                    y2 = 118.94f,
                    x3 = 232.69f,
                    y3 = 118.94f,
                )
                // Back at the face edge, a short drop to 121.98 and a 6.08 rounded corner reach
                // the face bottom at 128.06.
                horizontalLineTo(x = 229.65f)
                verticalLineTo(y = 121.98f)
                curveTo(
                    x1 = 229.65f,
                    y1 = 123.59f,
                    x2 = 229.01f,
                    y2 = 125.14f,
                    x3 = 227.87f,
                    y3 = 126.28f,
                )
                curveTo(
                    x1 = 226.73f,
                    y1 = 127.42f,
                    x2 = 225.19f,
                    y2 = 128.06f,
                    x3 = 223.57f,
                    y3 = 128.06f,
                )
                // The face bottom runs left to 181.02. The left half mirrors the right about x
                // 202.3: 229.65 − 202.3 and 202.3 − 174.94 are both about 27.35.
                horizontalLineTo(x = 181.02f)
                curveTo(
                    x1 = 179.41f,
                    y1 = 128.06f,
                    x2 = 177.86f,
                    y2 = 127.42f,
                    x3 = 176.72f,
                    y3 = 126.28f,
                )
                curveTo(
                    x1 = 175.58f,
                    y1 = 125.14f,
                    x2 = 174.94f,
                    y2 = 123.59f,
                    x3 = 174.94f,
                    y3 = 121.98f,
                )
                verticalLineTo(y = 118.94f)
                // Left ear, the mirror of the right ear, spanning x 168.86 to 174.94.
                horizontalLineTo(x = 171.9f)
                curveTo(
                    x1 = 171.1f,
                    y1 = 118.94f,
                    x2 = 170.32f,
                    y2 = 118.62f,
                    x3 = 169.75f,
                    y3 = 118.05f,
                )
                curveTo(
                    x1 = 169.18f,
                    y1 = 117.48f,
                    x2 = 168.86f,
                    y2 = 116.71f,
                    x3 = 168.86f,
                    y3 = 115.9f,
                )
                verticalLineTo(y = 106.78f)
                curveTo(
                    x1 = 168.86f,
                    y1 = 105.97f,
                    x2 = 169.18f,
                    y2 = 105.2f,
                    x3 = 169.75f,
                    y3 = 104.63f,
                )
                curveTo(
                    x1 = 170.32f,
                    y1 = 104.06f,
                    x2 = 171.1f,
                    y2 = 103.74f,
                    x3 = 171.9f,
                    y3 = 103.74f,
                )
                horizontalLineTo(x = 174.94f)
                // Rounded upper-left face corner, the mirror of the upper-right one, ending at the
                // face top (196.22, 82.46).
                curveTo(
                    x1 = 174.94f,
                    y1 = 98.1f,
                    x2 = 177.18f,
                    y2 = 92.69f,
                    x3 = 181.17f,
                    y3 = 88.7f,
                )
                curveTo(
                    x1 = 185.16f,
                    y1 = 84.71f,
                    x2 = 190.57f,
                    y2 = 82.46f,
                    x3 = 196.22f,
                    y3 = 82.46f,
                )
                // Left side of the stalk at x 199.26. The three cubics after it climb the left
                // half of the ball back to the start (202.3, 67.27).
                horizontalLineTo(x = 199.26f)
                verticalLineTo(y = 78.6f)
                curveTo(
                    x1 = 197.43f,
                    y1 = 77.57f,
                    x2 = 196.22f,
                    y2 = 75.59f,
                    x3 = 196.22f,
                    y3 = 73.34f,
                )
                curveTo(
                    x1 = 196.22f,
                    y1 = 71.73f,
                    x2 = 196.86f,
                    y2 = 70.19f,
                    x3 = 198.0f,
                    y3 = 69.05f,
                )
                curveTo(
                    x1 = 199.14f,
                    y1 = 67.91f,
                    x2 = 200.68f,
                    y2 = 67.27f,
                    x3 = 202.3f,
                    y3 = 67.27f,
                )
                close()
                // Left eye: a circle about (188.62, 108.3) with radius 196.22 − 188.62 = 7.6. It
                // starts at its top and heads left first, opposite to the outline's direction. It
                // lies wholly inside the face, which spans x 174.94 to 229.65 and y 82.46 to
                // 128.06.
                moveTo(x = 188.62f, y = 100.7f)
                curveTo(
                    x1 = 186.6f,
                    y1 = 100.7f,
                    x2 = 184.67f,
                    y2 = 101.5f,
                    x3 = 183.25f,
                    y3 = 102.93f,
                )
                curveTo(
                    x1 = 181.82f,
                    y1 = 104.35f,
                    x2 = 181.02f,
                    y2 = 106.29f,
                    x3 = 181.02f,
                    y3 = 108.3f,
                )
                curveTo(
                    x1 = 181.02f,
                    y1 = 110.32f,
                    x2 = 181.82f,
                    y2 = 112.25f,
                    x3 = 183.25f,
                    y3 = 113.67f,
                )
                curveTo(
                    x1 = 184.67f,
                    y1 = 115.1f,
                    x2 = 186.6f,
                    y2 = 115.9f,
                    x3 = 188.62f,
                    y3 = 115.9f,
                )
                curveTo(
                    x1 = 190.63f,
                    y1 = 115.9f,
                    x2 = 192.57f,
                    y2 = 115.1f,
                    x3 = 193.99f,
                    y3 = 113.67f,
                )
                curveTo(
                    x1 = 195.42f,
                    y1 = 112.25f,
                    x2 = 196.22f,
                    y2 = 110.32f,
                    x3 = 196.22f,
                    y3 = 108.3f,
                )
                curveTo(
                    x1 = 196.22f,
                    y1 = 106.29f,
                    x2 = 195.42f,
                    y2 = 104.35f,
                    x3 = 193.99f,
                    y3 = 102.93f,
                )
                curveTo(
                    x1 = 192.57f,
                    y1 = 101.5f,
                    x2 = 190.63f,
                    y2 = 100.7f,
                    x3 = 188.62f,
                    y3 = 100.7f,
                )
                close()
                // Right eye: center (215.98, 108.3), same radius. Each eye sits 13.68 off the
                // head's center line x 202.3, so moving one eye means moving the other to keep the
                // face symmetric.
                moveTo(x = 215.98f, y = 100.7f)
                curveTo(
                    x1 = 213.96f,
                    y1 = 100.7f,
                    x2 = 212.03f,
                    y2 = 101.5f,
                    x3 = 210.6f,
                    y3 = 102.93f,
                )
                curveTo(
                    x1 = 209.18f,
                    y1 = 104.35f,
                    x2 = 208.38f,
                    y2 = 106.29f,
                    x3 = 208.38f,
                    y3 = 108.3f,
                )
                curveTo(
                    x1 = 208.38f,
                    y1 = 110.32f,
                    x2 = 209.18f,
                    y2 = 112.25f,
                    x3 = 210.6f,
                    y3 = 113.67f,
                )
                curveTo(
                    x1 = 212.03f,
                    y1 = 115.1f,
                    x2 = 213.96f,
                    y2 = 115.9f,
                    x3 = 215.98f,
                    y3 = 115.9f,
                )
                curveTo(
                    x1 = 217.99f,
                    y1 = 115.9f,
                    x2 = 219.92f,
                    y2 = 115.1f,
                    x3 = 221.35f,
                    y3 = 113.67f,
                )
                curveTo(
                    x1 = 222.77f,
                    y1 = 112.25f,
                    x2 = 223.57f,
                    y2 = 110.32f,
                    x3 = 223.57f,
                    y3 = 108.3f,
                )
                curveTo(
                    x1 = 223.57f,
                    y1 = 106.29f,
                    x2 = 222.77f,
                    y2 = 104.35f,
                    x3 = 221.35f,
                    y3 = 102.93f,
                )
                curveTo(
                    x1 = 219.92f,
                    y1 = 101.5f,
                    x2 = 217.99f,
                    y2 = 100.7f,
                    x3 = 215.98f,
                    y3 = 100.7f,
                )
                close()
            }

            // Circle behind the at sign
            path(
                fill = SolidColor(MaterialTheme.colorScheme.tertiaryContainer),
            ) {
                // Fourth and largest disc: center (421.36, 148.9), radius 148.9 − 0.4 = 148.5. Its
                // top 0.4 and its right point 569.86 (421.36 + 148.5) set the icon's top and right
                // extents.
                moveTo(x = 421.36f, y = 0.4f)
                lineTo(x = 421.36f, y = 0.4f)
                arcTo(
                    horizontalEllipseRadius = 148.5f,
                    verticalEllipseRadius = 148.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 569.86f,
                    y1 = 148.9f,
                )
                lineTo(x = 569.86f, y = 148.9f)
                arcTo(
                    horizontalEllipseRadius = 148.5f,
                    verticalEllipseRadius = 148.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 421.36f,
                    y1 = 297.4f,
                )
                // The bottom point, (421.36, 297.4), sits at the hash disc's center height and
                // 314.28 − 297.4 = 16.88 above the people disc's top.
                lineTo(x = 421.36f, y = 297.4f)
                arcTo(
                    horizontalEllipseRadius = 148.5f,
                    verticalEllipseRadius = 148.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 272.86f,
                    y1 = 148.9f,
                )
                lineTo(x = 272.86f, y = 148.9f)
                arcTo(
                    horizontalEllipseRadius = 148.5f,
                    verticalEllipseRadius = 148.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 421.36f,
                    y1 = 0.4f,
                )
                close()
            }

            // Two subpaths about the disc center (421.36, 148.9): a closed circle of radius 22.6,
            // and one long outline for the ring and tail of the sign. The glyph's extent, x 346.02
            // to 496.71 and y 73.56 to 224.24, averages exactly to that center.
            path(
                fill = SolidColor(MaterialTheme.colorScheme.onTertiaryContainer),
            ) {
                // @
                moveTo(x = 421.36f, y = 171.5f)
                // The small circle starts at its bottom point, 148.9 + 22.6 = 171.5, and is built
                // from eight cubics through the right, top and left points.
                curveTo(
                    x1 = 427.47f,
                    y1 = 171.5f,
                    x2 = 432.67f,
                    y2 = 169.24f,
                    x3 = 437.26f,
                    y3 = 164.8f,
                )
                curveTo(
                    x1 = 441.71f,
                    y1 = 160.2f,
                    x2 = 443.97f,
                    y2 = 155.0f,
                    x3 = 443.97f,
                    y3 = 148.9f,
                )
                curveTo(
                    x1 = 443.97f,
                    y1 = 142.8f,
                    x2 = 441.71f,
                    y2 = 137.6f,
                    x3 = 437.26f,
                    y3 = 133.0f,
                )
                curveTo(
                    x1 = 432.67f,
                    y1 = 128.56f,
                    x2 = 427.47f,
                    y2 = 126.3f,
                    x3 = 421.36f,
                    y3 = 126.3f,
                )
                curveTo(
                    x1 = 415.26f,
                    y1 = 126.3f,
                    x2 = 410.06f,
                    y2 = 128.56f,
                    x3 = 405.47f,
                    y3 = 133.0f,
                )
                curveTo(
                    x1 = 401.02f,
                    y1 = 137.6f,
                    x2 = 398.76f,
                    y2 = 142.8f,
                    x3 = 398.76f,
                    y3 = 148.9f,
                )
                curveTo(
                    x1 = 398.76f,
                    y1 = 155.0f,
                    x2 = 401.02f,
                    y2 = 160.2f,
                    x3 = 405.47f,
                    y3 = 164.8f,
                )
                curveTo(
                    x1 = 410.06f,
                    y1 = 169.24f,
                    x2 = 415.26f,
                    y2 = 171.5f,
                    x3 = 421.36f,
                    y3 = 171.5f,
                )
                close()
                // The outline starts at the top of the outer edge, radius 148.9 − 73.56 = 75.34.
                // It sweeps clockwise to the right side at x 496.71.
                moveTo(x = 421.36f, y = 73.56f)
                curveTo(
                    x1 = 442.08f,
                    y1 = 73.56f,
                    x2 = 459.79f,
                    y2 = 81.09f,
                    x3 = 474.48f,
                    y3 = 95.78f,
                )
                curveTo(
                    x1 = 489.17f,
                    y1 = 110.47f,
                    x2 = 496.71f,
                    y2 = 128.18f,
                    x3 = 496.71f,
                    y3 = 148.9f,
                )
                // The right side drops 10.93 to y 159.83 before curving down and around into the
                // tail's lower loop at (470.34, 186.57).
                verticalLineTo(y = 159.83f)
                curveTo(
                    x1 = 496.71f,
                    y1 = 167.36f,
                    x2 = 494.07f,
                    y2 = 173.76f,
                    x3 = 489.17f,
                    y3 = 179.04f,
                )
                curveTo(
                    x1 = 483.9f,
                    y1 = 184.09f,
                    x2 = 477.87f,
                    y2 = 186.57f,
                    x3 = 470.34f,
                    y3 = 186.57f,
                )
                curveTo(
                    x1 = 461.3f,
                    y1 = 186.57f,
                    x2 = 453.84f,
                    y2 = 182.81f,
                    x3 = 448.19f,
                    y3 = 175.27f,
                )
                // These cubics trace the inner edge at radius 186.57 − 148.9 = 37.67 from the
                // bottom, around the left (383.69) and top (111.23), to the right at x 459.04.
                curveTo(
                    x1 = 440.65f,
                    y1 = 182.81f,
                    x2 = 431.76f,
                    y2 = 186.57f,
                    x3 = 421.36f,
                    y3 = 186.57f,
                )
                curveTo(
                    x1 = 411.04f,
                    y1 = 186.57f,
                    x2 = 402.15f,
                    y2 = 182.81f,
                    x3 = 394.69f,
                    y3 = 175.57f,
                )
                curveTo(
                    x1 = 387.46f,
                    y1 = 168.11f,
                    x2 = 383.69f,
                    y2 = 159.3f,
                    x3 = 383.69f,
                    y3 = 148.9f,
                )
                curveTo(
                    x1 = 383.69f,
                    y1 = 138.58f,
                    x2 = 387.46f,
                    y2 = 129.69f,
                    x3 = 394.69f,
                    y3 = 122.23f,
                )
                curveTo(
                    x1 = 402.15f,
                    y1 = 115.0f,
                    x2 = 411.04f,
                    y2 = 111.23f,
                    x3 = 421.36f,
                    y3 = 111.23f,
                )
                curveTo(
                    x1 = 431.76f,
                    y1 = 111.23f,
                    x2 = 440.58f,
                    y2 = 115.0f,
                    x3 = 448.04f,
                    y3 = 122.23f,
                )
                curveTo(
                    x1 = 455.27f,
                    y1 = 129.69f,
                    x2 = 459.04f,
                    y2 = 138.58f,
                    x3 = 459.04f,
                    y3 = 148.9f,
                )
                // The path drops down the inner right edge at x 459.04, turns through a small hook
                // at (470.34, 171.5), and climbs back at x 481.64, radius 481.64 − 421.36 = 60.28
                // from the center.
                verticalLineTo(y = 159.83f)
                curveTo(
                    x1 = 459.04f,
                    y1 = 162.91f,
                    x2 = 460.24f,
                    y2 = 165.63f,
                    x3 = 462.5f,
                    y3 = 167.96f,
                )
                curveTo(
                    x1 = 464.76f,
                    y1 = 170.3f,
                    x2 = 467.4f,
                    y2 = 171.5f,
                    x3 = 470.34f,
                    y3 = 171.5f,
                )
                curveTo(
                    x1 = 473.5f,
                    y1 = 171.5f,
                    x2 = 476.14f,
                    y2 = 170.3f,
                    x3 = 478.4f,
                    y3 = 167.96f,
                )
                curveTo(
                    x1 = 480.66f,
                    y1 = 165.63f,
                    x2 = 481.64f,
                    y2 = 162.91f,
                    x3 = 481.64f,
                    y3 = 159.83f,
                )
                verticalLineTo(y = 148.9f)
                // This sweep runs at radius 60.28 through the top (88.62) and the left (361.09) to
                // the bottom, 148.9 + 60.28 = 209.18.
                curveTo(
                    x1 = 481.64f,
                    y1 = 132.4f,
                    x2 = 475.84f,
                    y2 = 118.24f,
                    x3 = 463.93f,
                    y3 = 106.33f,
                )
                curveTo(
                    x1 = 452.03f,
                    y1 = 94.43f,
                    x2 = 437.86f,
                    y2 = 88.62f,
                    x3 = 421.36f,
                    y3 = 88.62f,
                )
                curveTo(
                    x1 = 404.86f,
                    y1 = 88.62f,
                    x2 = 390.7f,
                    y2 = 94.43f,
                    x3 = 378.8f,
                    y3 = 106.33f,
                )
                curveTo(
                    x1 = 366.89f,
                    y1 = 118.24f,
                    x2 = 361.09f,
                    y2 = 132.4f,
                    x3 = 361.09f,
                    y3 = 148.9f,
                )
                curveTo(
                    x1 = 361.09f,
                    y1 = 165.4f,
                    x2 = 366.89f,
                    y2 = 179.57f,
                    x3 = 378.8f,
                    y3 = 191.47f,
                )
                curveTo(
                    x1 = 390.7f,
                    y1 = 203.38f,
                    x2 = 404.86f,
                    y2 = 209.18f,
                    x3 = 421.36f,
                    y3 = 209.18f,
                )
                // The tail: a straight bar from x 421.36 to 459.04 between y 209.18 and 224.24,
                // 15.06 thick, ending the sign's open stroke.
                horizontalLineTo(x = 459.04f)
                verticalLineTo(y = 224.24f)
                horizontalLineTo(x = 421.36f)
                // The outer sweep, at radius 224.24 − 148.9 = 75.34, runs from the bottom through
                // the left point (346.02) back up to the starting top point.
                curveTo(
                    x1 = 400.64f,
                    y1 = 224.24f,
                    x2 = 382.94f,
                    y2 = 216.71f,
                    x3 = 368.25f,
                    y3 = 202.02f,
                )
                curveTo(
                    x1 = 353.55f,
                    y1 = 187.33f,
                    x2 = 346.02f,
                    y2 = 169.62f,
                    x3 = 346.02f,
                    y3 = 148.9f,
                )
                curveTo(
                    x1 = 346.02f,
                    y1 = 128.18f,
                    x2 = 353.55f,
                    y2 = 110.47f,
                    x3 = 368.25f,
                    y3 = 95.78f,
                )
                curveTo(
                    x1 = 382.94f,
                    y1 = 81.09f,
                    x2 = 400.64f,
                    y2 = 73.56f,
                    x3 = 421.36f,
                    y3 = 73.56f,
                )
                // This close ends the outline where it began, at (421.36, 73.56). It is the last
                // shape, so the at sign is painted last.
                close()
            }
        }.build().also { cachedIcon = it; cachedScheme = MaterialTheme.colorScheme }
    }

    /**
     * Paired with cachedScheme: both are written together right after a build, and both start
     * null, so the first call always builds.
     */
    private var cachedIcon: ImageVector? = null
    /**
     * Compared by reference, not by value. A new ColorScheme instance with identical colors still
     * causes a full rebuild. The stored reference also keeps the last scheme object reachable for
     * as long as this object lives.
     */
    private var cachedScheme: ColorScheme? = null
}
