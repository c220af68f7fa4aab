// Stand-in for Play services' RuntimeExecutionException.
package R2

typealias f_2 = com.google.android.gms.tasks.RuntimeExecutionException
