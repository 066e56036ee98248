package app.theme

/**
 * The AppColors the compiled-form lambdas pass to LoweredCalls' Text and Icon, as packed colour
 * values (app/ui/compose4/ComposeLambdaDispatcher).
 */
object PackedAppColors {
    val secondaryText: Long = AppColors.secondaryText.value.toLong()
    val hintText: Long = AppColors.hintText.value.toLong()
}
