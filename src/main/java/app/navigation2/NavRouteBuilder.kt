/*
 * Acts as a multi-purpose configuration lambda whose routeIndex selects the action applied to the
 * untyped input. Depending on the index, it sets popUpTo targets on NavOptionsBuilder, defines
 * argument types on NavArgumentBuilder, sets PopUpToBuilder.inclusive, encodes a header entry,
 * adds accessibility semantics, or yields an empty Modifier. Every branch casts input to the type
 * it expects, so passing the wrong kind of object throws ClassCastException. Most branches return
 * Unit; index 15 returns a String and indexes 19 and above return Modifier.
 */
package app.navigation2

import java.net.URLEncoder
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.disabled

class NavRouteBuilder(val routeIndex: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
       when(routeIndex){
           0-> {
               @Suppress("UNCHECKED_CAST") val navigate = input as NavOptionsBuilder
               // This pattern must match the registered player destination text exactly. Its
               // placeholders follow the same names and order that RouteUrls.playerRoute emits.
               // Configuration of the pop itself is delegated to NavGraphBuilderLambda(4).
               navigate.popUpTo(
                   route = "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}",
                   popUpToBuilder = { NavGraphBuilderLambda(4)(this) }
               )
               return Unit
           }
           // These arguments are nullable strings defaulting to null, so a missing or empty-less
           // parameter reads as null instead of failing the match.
           1,2,3,4,6-> {
               @Suppress("UNCHECKED_CAST") val builder =
               input as NavArgumentBuilder

               builder.type =
                   NavType.StringType
               // nullable is set before the null default so the argument accepts that default.
               builder.nullable = true
               builder.defaultValue = null
               return Unit
           }
            5->{
                @Suppress("UNCHECKED_CAST") val navigate = input as NavOptionsBuilder
                // The pattern mirrors StreamRoute.streamRoute's segment and parameter order.
                // launchSingleTop then stops a second copy from stacking when the destination is
                // already on top.
                navigate.popUpTo(route = "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}",
                    popUpToBuilder = { NavGraphBuilderLambda(1)(this) }
                )
                navigate.launchSingleTop = true

                return Unit
            }
           7->run {
               @Suppress("UNCHECKED_CAST") val navigate = input as NavOptionsBuilder
               // Branch 7 pops to the same player pattern as branch 0 but delegates to
               // NavGraphBuilderLambda(5) and also sets launchSingleTop.
               navigate.popUpTo(
                   route = "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}",
                   popUpToBuilder = { NavGraphBuilderLambda(5)(this) }
               )
               navigate.launchSingleTop = true

               return Unit
           }
           // Only the type is set here: no default and no nullability.
           8,9,10,11,12-> {
               @Suppress("UNCHECKED_CAST") val builder =
               input as NavArgumentBuilder

               builder.type =
                   NavType.StringType

               return Unit
           }
          // Boolean arguments default to false, so an absent flag reads as false. Route builders
          // write "true" or "false" for these values.
          13-> {
              @Suppress("UNCHECKED_CAST") val builder =
                  input as NavArgumentBuilder

              builder.type =
                  NavType.BoolType

              builder.defaultValue = false

              return Unit
          }
           // inclusive makes popUpTo remove the named destination itself, not just the entries
           // above it.
           14->run {
               @Suppress("UNCHECKED_CAST") val popUpTo = input as PopUpToBuilder
               popUpTo.inclusive = true

               return Unit
           }
           15->run {
               // This uses the same space-as-%20 encoding as the route builders. Example: ("User
               // Agent", "a b") → "User%20Agent=a%20b".
               @Suppress("UNCHECKED_CAST") val (key, value) = input as Map.Entry<String, String>
               val encodedKey = URLEncoder.encode(key, "UTF-8").replace("+", "%20")
               val encodedValue = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
               return "$encodedKey=$encodedValue"

           }
           // Marks the node as a group of selectable children for accessibility services.
           16->run {
               val receiver: SemanticsPropertyReceiver =
                   @Suppress("UNCHECKED_CAST") (input as SemanticsPropertyReceiver)
               receiver.selectableGroup()
               return Unit
           }
           17->run {
               (@Suppress("UNCHECKED_CAST") (input as SemanticsPropertyReceiver)).disabled()
               return Unit
           }

           // Marks the node as a heading, which lets screen readers jump between headings.
           18->run {
               val receiver: SemanticsPropertyReceiver =
                   @Suppress("UNCHECKED_CAST") (input as SemanticsPropertyReceiver)
               receiver.heading()

               @Suppress("UNCHECKED_CAST") return Unit
           }

          // Indexes 19, 20, 21 and every index not handled above return the bare Modifier
          // companion, an empty modifier. Each still requires a BoxScope input or the cast throws.
          19->run {
              @Suppress("UNCHECKED_CAST") (input as BoxScope)
              return Modifier
          }
           20->run {
               @Suppress("UNCHECKED_CAST") (input as BoxScope)
               return Modifier
           }
          21->run {
              @Suppress("UNCHECKED_CAST") (input as BoxScope)
              return Modifier
          }

          else->run {
              @Suppress("UNCHECKED_CAST") (input as BoxScope)
              return Modifier
          }

       }

    }
}
