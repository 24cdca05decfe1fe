/*
 * Result of building a profile request: either the request body or an error string resource.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import okhttp3.RequestBody

sealed class ProfileBuildRequestResult {
    class Success(val request: RequestBody) : ProfileBuildRequestResult()
    class Error(val messageResourceId: Int) : ProfileBuildRequestResult()
}
