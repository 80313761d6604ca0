// Stands in for androidx.compose.ui.platform.PlatformTextInputMethodRequest under its R8 name.
package C

typealias C_2 = androidx.compose.ui.platform.PlatformTextInputMethodRequest
