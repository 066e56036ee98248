package app.sync

/**
 * The sync source the singleton component holds at index 72 and hands to the details view model;
 * the view model calls none of its members.
 */
class SyncSource
