// Stands in for an unidentified library type passed on cancellation (DispatchLambda case 3); only its type is used.
package s

interface i_2
