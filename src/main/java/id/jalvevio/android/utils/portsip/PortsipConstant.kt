/*
 * Holds only compile-time string constants, in three groups: dotted action-style names for
 * presence, call and register change notifications with their extra keys, dotted names for
 * register, unregister, audio device and reinit commands, and snake_case keys for SIP account,
 * server, STUN, transport, SRTP, instance and last-call settings. Values are compared as exact
 * strings, so existing spellings must stay as they are wherever they're matched.
 */
package id.jalvevio.android.utils.portsip

object PortsipConstant{
    const val PRESENCE_CHANGE_ACTION = "PortSip.AndroidSample.Test.PRESENCEStatusChagnge"
    const val CALL_CHANGE_ACTION = "PortSip.AndroidSample.Test.CallStatusChagnge"
    const val REGISTER_CHANGE_ACTION = "PortSip.AndroidSample.Test.RegisterStatusChagnge"
    const val EXTRA_REGISTER_STATE = "RegisterStatus"
    const val EXTRA_CALL_SEESIONID = "SessionID"
    const val EXTRA_CALL_DESCRIPTION = "Description"

    const val ACTION_SIP_REGIEST = "PortSip.AndroidSample.Test.REGIEST"
    const val ACTION_SIP_UNREGIEST = "PortSip.AndroidSample.Test.UNREGIEST"
    const val ACTION_SIP_AUDIODEVICE = "PortSip.AndroidSample.Test.AudioDeviceUpdate"
    const val ACTION_SIP_REINIT = "PortSip.AndroidSample.Test.TrnsType"


    const val PORTSIP_USER_NAME = "portsip_username"
    const val PORTSIP_USER_PWD = "portsip_password"
    const val PORTSIP_SVR_HOST = "portsip_server_host"
    const val PORTSIP_SVR_PORT = "portsip_server_port"
    const val PORTSIP_STUN_HOST = "portsip_stun_host"
    const val PORTSIP_STUN_PORT = "portsip_stun_port"
    const val PORTSIP_USER_DISPALYNAME = "portsip_user_dispalay"
    const val PORTSIP_USER_AUTHNAME = "portsip_user_authname"
    const val PORTSIP_USER_DOMAIN = "portsip_user_domain"
    const val PORTSIP_TRANS = "portsip_trans_type"
    const val PORTSIP_SRTP = "portsip_srtp_type"

    const val INSTANCE_ID = "portsip_instanceid"
    const val LAST_CALL_TIME = "portsip_lastcall_time"
}
