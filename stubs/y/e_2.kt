// Stand-in for Compose's UndoManager: f = force the next snapshot.
package y

class e_2 {
    var f = false
}
