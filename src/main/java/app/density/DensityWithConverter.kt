/*
 * Converts between pixels and sp through the held converter, tags results with the sp unit, and
 * accepts only sp-tagged values when converting back.
 */
package app.density

import app.fontscale.FontScaleConverter
import app.support.packUnit

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    // 4294967296L is the sp unit type.
    override fun toSp(pixels: Float): Long =
        packUnit(4294967296L, converter.convert(pixels))

    override fun toPx(sp: Long): Float {
        // A value tagged with any other unit fails this check and throws IllegalStateException
        // before the converter is reached.
        check(UnitType.isSame(UnitValue.typeOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertToPx(UnitValue.valueOf(sp))
    }
}
