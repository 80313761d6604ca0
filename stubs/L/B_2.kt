// Stands in for android.view.Choreographer.FrameCallback under its R8 name.
package L

typealias B_2 = android.view.Choreographer.FrameCallback
