package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Vertical space of [height] dp between the rows of a form or card. */
@Composable
fun Gap(height: Int) = Spacer(Modifier.height(height.dp))

@Composable
fun VSpace(height: Int) = Gap(height)

@Composable
fun VerticalSpace(height: Int) = Gap(height)
