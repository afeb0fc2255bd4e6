package event

/** Posted on EventBus once the auto-start step has been taken; AfterCallFeatureActivity turns its switches on. */
class PermissionEvent(val isGranted: Boolean)
