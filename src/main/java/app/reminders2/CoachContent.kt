package app.reminders2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.dose.DoseScreenSection
import app.ui.SectionCard
import com.valtafen.glpjourney.data.ChatMessage
import com.valtafen.glpjourney.data.Repository
import kotlinx.coroutines.CoroutineScope
import app.dashboard.SectionCardLambda as DashboardCardBody

/** The coach chat: the stored conversation, the welcome while it is empty, and the input row. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CoachContent(nav: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The chat list reads the data from a state holder that follows the repository.
    val data = remember { mutableStateOf(Repository.current) }
    LaunchedEffect(Unit) { Repository.data.collect { data.value = it } }
    val typing = remember { mutableStateOf(false) }
    val input = remember { mutableStateOf("") }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Coach", Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            IconButton(onClick = { Repository.update { it.copy(chat = emptyList()) } }) {
                ComposableSingletons.clearChatLambda.invoke(currentComposer, 0)
            }
        }
        // With no chat yet, the local summary of the journey, computed from the data again whenever it changes.
        val summary = remember { mutableStateOf<List<*>>(emptyList<String>()) }
        LaunchedEffect(data.value) { CoachSummaryLoader(context, summary).load() }
        val chat = ChatProfileLambda(data, scope, context, typing, input) as LazyListScope.() -> Unit
        // The cards above the chat scroll with it, so that the input row keeps its place on a small screen.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Without an API key the coach can't answer; the card leads to settings.
            if (Repository.apiKey.isBlank()) {
                item { SectionCard { DashboardCardBody(nav, 1).invoke(this, currentComposer, 0) } }
            }
            if (data.value.chat.isEmpty() && summary.value.isNotEmpty()) {
                item {
                    SectionCard(title = "Your journey") {
                        summary.value.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
            chat()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                placeholder = { ComposableSingletons.askHintLambda.invoke(currentComposer, 0) },
                modifier = Modifier.weight(1f),
            )
            IconButton(
                enabled = input.value.isNotBlank() && !typing.value,
                onClick = ApiKeySaveAction(input, scope, typing, context) as () -> Unit,
            ) { ComposableSingletons.sendIconLambda.invoke(currentComposer, 0) }
        }
    }
}

/** Shown while the chat is empty: the suggested questions. */
@Composable
fun ChatWelcome(scope: CoroutineScope, context: Context, typing: MutableState<*>, input: MutableState<*>) {
    DoseScreenSection(scope, context, typing, input, 2).invoke(null)
}

/** One message: the user's on the right, the coach's on the left. */
@Composable
fun ChatBubble(message: ChatMessage) {
    val mine = message.role == "user"
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.widthIn(max = 300.dp),
        ) { Text(message.text, Modifier.padding(10.dp)) }
    }
}

/** "Working on it…" while the coach answers. */
@Composable
fun TypingIndicator() {
    ComposableSingletons.itemLambdaTwo.invoke(null, currentComposer, 0)
}
