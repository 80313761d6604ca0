// Stands in for kotlinx.coroutines.Job under an invented name; ItemLabelLambda's last variant keeps its argument only when it is one.
// The build does not record which stdlib/coroutines type R8 checked here; Job is the type the name points to.
package jobs

typealias JobHandle = kotlinx.coroutines.Job
