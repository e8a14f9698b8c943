package app.lambda

/** Positional threshold of a sheet's drag state: the offset [anchorOffset] gives, whatever the distance. */
class OffsetLambda(
    @JvmField val anchorOffset: () -> Float,
    @JvmField val kind: Int
) : (Float) -> Float {
    override fun invoke(distance: Float): Float = anchorOffset()
}
