// Stand-in for Material 3's Typography: e = headlineMedium, k = bodyMedium.
package G

import androidx.compose.material3.Typography

typealias d3_2 = Typography

val Typography.e get() = headlineMedium
val Typography.k get() = bodyMedium
