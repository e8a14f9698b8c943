package concurrency

/** One phone call of the app; its telecom events are logged under this class's name. */
class CallSession
