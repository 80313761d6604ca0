// Stands in for android.accounts.Account under the invented name the decompiled Kotlin uses (type, name).
package accounts

typealias AccountEntry = android.accounts.Account
