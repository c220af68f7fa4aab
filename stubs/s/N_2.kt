// Stand-in for Compose's PaddingValues: c() = calculateTopPadding() in dp.
package s

import androidx.compose.foundation.layout.PaddingValues

typealias N_2 = PaddingValues

fun PaddingValues.c(): Float = calculateTopPadding().value
