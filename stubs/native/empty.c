/* Stand-in for the player vendor's native libraries (gnustl_shared, CommonSDK, DPRTSPSDK, DPExpressStream,
   RtpOUdpStream): empty libraries, so that the app's System.loadLibrary calls succeed; the work is done by the
   Java stand-ins of the player SDK in stubs/. tools/resources.sh builds one copy per name into target/native. */
