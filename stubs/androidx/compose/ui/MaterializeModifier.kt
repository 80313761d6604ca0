// Stands in for androidx.compose.ui.materializeModifier (Composer extension the inlined Layout calls; not resolvable from Kotlin source in ui 1.7.6): hands on to Composer.materialize.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
