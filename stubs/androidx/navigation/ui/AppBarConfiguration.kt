// Stand-in for navigation-ui-ktx's AppBarConfiguration(Set<Int>, Openable?) builder function (the
// ktx artifact is not served by Maven Central): builds the served navigation-ui configuration.
package androidx.navigation.ui

import androidx.customview.widget.Openable

fun AppBarConfiguration(topLevelDestinationIds: Set<Int>, drawerLayout: Openable?): AppBarConfiguration =
    AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawerLayout).build()
