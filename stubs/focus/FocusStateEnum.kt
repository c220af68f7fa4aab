// Stand-in for Compose's FocusStateImpl.
package focus

enum class FocusStateEnum { Active, ActiveParent, Captured, Inactive }
