// Stand-in for Compose's FocusPropertiesModifierNode.
package focus

interface FocusProperties
