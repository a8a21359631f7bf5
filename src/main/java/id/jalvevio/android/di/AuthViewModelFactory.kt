/*
 * Builds an AuthViewModel for Koin by resolving ten use cases from the given scope on each invoke
 * call. They cover OTP login, verification and resend, profile completion and editing, remote and
 * local logout, blocked-number checks, device-token registration and chat rooms.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.auth.AuthViewModel
import id.jalvevio.domain.usecases.OtpLoginUseCase
import id.jalvevio.domain.usecases.OtpResendUseCase
import id.jalvevio.domain.usecases.OtpVerifyUseCase
import id.jalvevio.domain.usecases.auth.IsBlockedPhoneNumberUseCase
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.usecases.auth.RegisterDeviceTokenUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import id.jalvevio.domain.usecases.user.LengkapiProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthViewModelFactory : (Scope, DefinitionParameters) -> AuthViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AuthViewModel {
        // Arguments are passed by position, so this list must stay in the order of AuthViewModel's
        // constructor. The gets run left to right, and the first type with no definition makes
        // Koin throw before the ViewModel is built.
        return AuthViewModel(
            scope.get<OtpLoginUseCase>(),
            scope.get<OtpVerifyUseCase>(),
            scope.get<OtpResendUseCase>(),
            scope.get<LengkapiProfileUseCase>(),
            scope.get<LogoutUseCase>(),
            scope.get<LogoutLocalUseCase>(),
            scope.get<IsBlockedPhoneNumberUseCase>(),
            scope.get<RegisterDeviceTokenUseCase>(),
            scope.get<EditProfilUseCase>(),
            scope.get<GetChatRoomsUseCase>()
        )
    }
}
