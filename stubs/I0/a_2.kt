// Stand-in for Compose's CommitTextCommand.
package I0

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
