package app.sdk.bridge

import app.events.EventIngestor
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import model.ApiResponse2
import model.EventBuilder

/**
 * Builds the SDK's analytics events and keeps them until syncEvents posts them as one batch.
 */
class AnalyticsTracker : ObjectFactoryInitializationStrategy {

    private lateinit var factory: ObjectFactory
    private val pending = mutableListOf<String>()

    override fun initialize(objectFactory: ObjectFactory, objectRegistry: ObjectRegistry?) {
        factory = objectFactory
    }

    override fun isCachingAllowed(): Boolean = true

    fun createEvent(name: String): EventBuilder {
        val event = factory.get(EventBuilder::class.java)
        ApiResponse2.putValue(event.json, factory, "eventName", name)
        return event
    }

    fun sendEvent(event: EventBuilder) {
        synchronized(pending) { pending.add(event.toJsonString()) }
    }

    /** Posts the kept events; the ingestor stores them again when the post fails. */
    suspend fun syncEvents() {
        val events = synchronized(pending) { pending.toTypedArray().also { pending.clear() } }
        if (events.isEmpty()) return
        EventIngestor.ingestEvents(factory, ObjectFactory.getValue("token") as String? ?: "", events)
    }
}
