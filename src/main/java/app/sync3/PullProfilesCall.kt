/*
 * Calls the sync_pull_profiles server procedure, sending no parameters.
 */
package app.sync3

suspend fun pullProfilesCall(repository: ProfileSyncRepository) = repository.postgrest.rpc("sync_pull_profiles")
