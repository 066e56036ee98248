package app.update3

data class AppUpdate(
    val tag: String,
    val notes: String,
    val assetUrl: String,
) {
    // The title, release URL, asset name and asset size are fixed values:
    // "Update Available", null, "sysalin-update.apk" and null.
    override fun hashCode(): Int {
        // Only tag, notes and assetUrl vary, so equal instances always hash alike; the Int
        // arithmetic may overflow and wrap silently.
        val withTitle = (tag.hashCode() * 31 - 548363214) * 31
        val withAssetName = ((notes.hashCode() + withTitle) * 961 + 1584574287) * 31
        return (withAssetName + assetUrl.hashCode()) * 31
    }

    override fun toString(): String =
        "AppUpdate(tag=$tag, title=Update Available, notes=$notes, " +
            "releaseUrl=null, assetName=sysalin-update.apk, assetUrl=$assetUrl, assetSizeBytes=null)"
}
