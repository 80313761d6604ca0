// Stands in for the app-store purchase client the progress card asks ("Can I afford this?"): this host has no store, so no purchase is ever made and the product stays unpaid.
package app.reminders2

class AppStore {
    @JvmField
    val product = Product()

    class Product {
        /** Whether the product is bought; nothing here sets it (only a test's own call may). */
        @JvmField
        var paid: Boolean = false

        /** Opens the purchase flow and answers whether the product is paid for. */
        fun openAfford(): Boolean = paid
    }
}
