// Stands in for a bring-into-view request of androidx.compose.foundation.gestures (internal); only its type is used.
package q

interface h_2
