// Stand-in for a one-value holder of Compose's text input (dead key combiner, prepared selection state): a = the value.
package y

class a_2<T>(var a: T)
