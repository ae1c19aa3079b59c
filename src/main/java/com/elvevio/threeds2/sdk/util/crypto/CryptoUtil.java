/*
 * Static helpers for the request and challenge cryptography. encryptPayload wraps a payload for an
 * EC or RSA public key, using generateEcKeyPair and deriveContentKey on the EC path, while
 * parsePublicKey turns a "key.ALG" string into the PublicKey it takes. encryptCReq and
 * buildChallengeResponse work on challenge messages under a symmetric key held by the caller, and
 * only "dir" with A128CBC-HS256 or A128GCM is listed on the way in. verifySignedLicense checks a
 * license string against a certificate bundled as a raw resource and uses verifyCertificateChain
 * for the chain carried in the license. The static merchantPublicKey and sha256Digest are shared
 * by all callers.
 */
package com.elvevio.threeds2.sdk.util.crypto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.transition.J;
import androidx.work.S;
import androidx.work.impl.M;

import com.google.gson.JsonParseException;
import com.nimbusds.jose.d;
import com.nimbusds.jose.h;
import com.nimbusds.jose.jwk.e;
import com.nimbusds.jose.k;
import com.nimbusds.jose.l;
import com.nimbusds.jose.n;
import com.nimbusds.jose.s;
import com.nimbusds.jose.u;
import com.elvevio.threeds2.sdk.R;
import com.elvevio.threeds2.sdk.cfg.SdkConfig;
import com.elvevio.threeds2.sdk.pojo.CReq;
import com.elvevio.threeds2.sdk.util.ByteCodec;
import com.elvevio.threeds2.sdk.util.JsonMapper;
import com.elvevio.threeds2.sdk.util.SdkLogger;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jwe.r;
import org.jose4j.lang.JoseException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CryptoUtil
{
	/**
	 * Overwritten by every parsePublicKey call and returned from it, so concurrent callers share
	 * this one field.
	 */
	private static PublicKey merchantPublicKey;

	/**
	 * Passed as the first argument of both M.a calls in verifyCertificateChain, so the two
	 * signatures go through the same conversion before they are compared.
	 */
	public static final int DEFAULT_FLAGS = 0;

	/**
	 * Stays null if the lookup in the static block fails; hashSha256 then fails on each call and
	 * only logs.
	 */
	private static MessageDigest	sha256Digest;

	static
	{
		// The failure is logged rather than thrown, so class loading still succeeds without a
		// digest.
		try
		{
			sha256Digest = MessageDigest.getInstance("sha256");
		}
		catch (Exception e)
		{
			Log.e("elvevio.3dssdk.CryptoUtil", "Error: " + e, e);
		}
		"0123456789ABCDEF".toCharArray();
	}

	/**
	 * The path depends on the key's algorithm name. "EC" keys get a fresh key pair and a derived
	 * content key; any other key is cast to RSAPublicKey, so a key that is neither makes the cast
	 * fail and surfaces as the RuntimeException. context must be an Activity, since it is cast for
	 * logging before either try block. aId is needed on both paths: null fails in equalsIgnoreCase
	 * or in deriveContentKey and ends in a RuntimeException.
	 */
	public static String encryptPayload(Context context, SdkConfig sdkConfig, String plainText, PublicKey publicKey,String aId)
	{
		SdkLogger.log((Activity)context, sdkConfig, "ECDH_check", "publicKey_getAlgorithm : " + publicKey.getAlgorithm());

		if ("EC".equals(publicKey.getAlgorithm()))
		{
			SdkLogger.log((Activity) context, sdkConfig, "ECDH_check", "publicKey_getAlgorithm_Under_EC_Condition : " + publicKey.getAlgorithm());
			try
			{
				com.nimbusds.jwt.c signedJwt = com.nimbusds.jwt.c.b(plainText);

				// A new pair is made per call. Its private half feeds deriveContentKey and its
				// public half is placed in the header below.
				KeyPair ephemeralKeyPairObject = generateEcKeyPair();

				// Derive content key
				SecretKeySpec secretKeySpec = deriveContentKey((ECPublicKey) publicKey, (ECPrivateKey) ephemeralKeyPairObject.getPrivate(), aId);

				e ecKey = new com.nimbusds.jose.jwk.b(com.nimbusds.jose.jwk.a.P_256, (ECPublicKey) ephemeralKeyPairObject.getPublic()).a();
				String ecKeyJsonString = ecKey.toJSONString();

				k jweHeader = new k(h.DIR, d.A128CBC_HS256);
				jweHeader.i(com.nimbusds.jose.jwk.c.i(com.bumptech.glide.e.q(ecKeyJsonString)));

				l header = jweHeader.d();

				n jwtClaims = new n(header, new u(plainText));
				jwtClaims.f(new com.nimbusds.jose.crypto.a(secretKeySpec));

				String jwtNested = jwtClaims.j();

				return jwtNested;

			}
			catch (Exception e)
			{
				Log.e("elvevio.3dssdk.CryptoUtil", "JWE Error: " + e, e);
				throw new RuntimeException("JWE encryption failed.", e);
			}
		}
		else
		{
			SdkLogger.log((Activity)context, sdkConfig, "ECDH_check", "publicKey_getAlgorithm_Under_RSA_Condition : " + publicKey.getAlgorithm());
			try
			{
				com.nimbusds.jwt.c signedJwt = com.nimbusds.jwt.c.b(plainText);
				k nestedJwtHeader = new k(h.RSA_OAEP_256, d.A128GCM);
				// Only the listed aId, compared ignoring case, gets the fixed value set on the
				// header; any other aId builds the header without it.
				if(aId.equalsIgnoreCase("A000000004")) {
					nestedJwtHeader.m("7c4debe3f4af7f9d1569a2ffea4343c2566826ee");
				}
				l plainHeader = nestedJwtHeader.d();

				// The payload comes from the object parsed out of plainText at the top of the try,
				// so plainText must parse there or this branch fails.
				u payload = new u(signedJwt.c());
				com.nimbusds.jwt.a jwtObject = new com.nimbusds.jwt.a(plainHeader, payload);

				com.nimbusds.jose.crypto.b reqPayloadEncrypter = new com.nimbusds.jose.crypto.b((RSAPublicKey) publicKey);
				jwtObject.f(reqPayloadEncrypter);

				String jwtNested = jwtObject.j();

				return jwtNested;
			}
			catch (Exception e)
			{
				Log.e("elvevio.3dssdk.CryptoUtil", "JWE Error: " + e, e);
				throw new RuntimeException("JWE encryption failed.", e);
			}
		}
	}

	/**
	 * The content key is used directly ("dir"), so it must be the size A128CBC-HS256 expects,
	 * which is 32 bytes. kid is the ACS transaction ID. Only the ACS transaction ID is logged
	 * before encryption.
	 */
	public static String encryptCReq(CReq creq, SecretKey contentEncryptionKey,Activity activity ,SdkConfig sdkConfig) {
		// Every step runs in one try, so a JSON, key or algorithm failure is logged and rethrown
		// as RuntimeException with the cause attached.
		try {
			String cReqJson = JsonMapper.getGson().toJson(creq);
			SdkLogger.log(activity, sdkConfig, "challenge_api_request", "CReqDetails: acsTransID " + creq.getAcsTransID());
			r jwe = new r();
			jwe.t(contentEncryptionKey);
			jwe.r("kid", creq.getAcsTransID());
			jwe.r("alg", "dir");
			// SHA1PRNG must be offered by an installed provider; otherwise getInstance throws and
			// no request is produced.
			SecureRandom random  = SecureRandom.getInstance("SHA1PRNG");
			jwe.r("enc", "A128CBC-HS256");
			// 128 over 8 gives 16, so generateSeed returns 16 bytes, which are passed to z before
			// the payload is set.
			int length=128/8;
			byte seed[] = random.generateSeed(length);
			jwe.z(seed);
			jwe.A(cReqJson);
			String cReqJwe = jwe.u();
			// hashSha256 never throws, so a digest failure here does not stop the return.
			hashSha256(cReqJwe);
			return cReqJwe;
		} catch (Exception e) {
			Log.e("elvevio.3dssdk.CryptoUtil", "JWE Error: " + e, e);
			throw new RuntimeException("JWE encryption failed.", e);
		}
	}

	/**
	 * Parses challengeRes, picks the key form from its encryption value, and returns the text from
	 * x(). The result is kept only if u() gives back challengeRes, ignoring case. Any failure,
	 * including that mismatch, reaches the caller as JsonParseException with the cause attached.
	 */
	public static String buildChallengeResponse(String challengeRes, SecretKey sessionKey,Activity activity , SdkConfig sdkConfig)
	{
		try
		{
			hashSha256(challengeRes);
			n jwtObject = n.i(challengeRes);

			r jwe = new r();

			if(jwtObject.h().h()== d.A128GCM)
			{
				// A128GCM uses only the last 16 bytes of the session key
				byte[] keyByte  = sessionKey.getEncoded();
				// Example: a 32-byte session key gives bytes 16 to 31. A key shorter than 16 bytes
				// makes copyOfRange throw, which ends in JsonParseException.
				byte[] newcek = Arrays.copyOfRange(keyByte, keyByte.length - 16, keyByte.length);
				org.jose4j.keys.a sek = new org.jose4j.keys.a(newcek);
				jwe.t(sek);
			}
			else
			{
				// Any other value, including A128CBC-HS256, uses the whole session key as it is.
				jwe.t(sessionKey);
			}

			jwe.n(new org.jose4j.jwa.e(org.jose4j.jwa.d.WHITELIST, "dir"));
			jwe.y(new org.jose4j.jwa.e(org.jose4j.jwa.d.WHITELIST, "A128CBC-HS256", "A128GCM"));
			jwe.o(challengeRes);

			String challengeResJwe = jwe.x();

			SdkLogger.log(activity, sdkConfig, "challenge_api_response", "CResDetails: decrypted, length " + challengeResJwe.length());

			if(!challengeRes.equalsIgnoreCase(jwe.u()))
			{
				throw new JsonParseException("JWE encryption failed.");
			}

			return challengeResJwe;
		}
		catch (Exception e)
		{
			Log.e("elvevio.3dssdk.CryptoUtil", "JWE Error: " + e, e);
			throw new JsonParseException("JWE encryption failed.", e);
		}

	}

	/**
	 * Builds a P-256 key pair from the provider object created per call, seeded by a fresh
	 * SecureRandom. Checked exceptions pass through sneakyThrow, so callers need not declare them;
	 * the throw keyword only satisfies the compiler, since sneakyThrow never returns.
	 */
	public static KeyPair generateEcKeyPair()
	{
		org.bouncycastle.jce.provider.b provider = new org.bouncycastle.jce.provider.b();

		ECGenParameterSpec ecParameterSpec = new ECGenParameterSpec("P-256");

		KeyPairGenerator kpg;
		try
		{
			kpg = KeyPairGenerator.getInstance("ECDH", provider);
			kpg.initialize(ecParameterSpec, new SecureRandom());
			KeyPair kp = kpg.generateKeyPair();

			return kp;
		}
		catch (NoSuchAlgorithmException e)
		{
			throw sneakyThrow(e);
		}
		catch (InvalidAlgorithmParameterException e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Expects "encodedKey.ALG": the text before the first dot must decode to X.509 key bytes, and
	 * the part after it picks the factory. Example: "XYZ.rsa" goes to RSA because the check
	 * ignores case, while "XYZ.EC" or any other suffix goes to EC. With no dot, or with a trailing
	 * dot as in "XYZ.", split yields one element and splitPublicKey[1] throws
	 * ArrayIndexOutOfBoundsException. A third dot-separated part is ignored.
	 */
	public static PublicKey parsePublicKey(Context context, SdkConfig sdkConfig, String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException
	{
		KeyFactory keyFactory;
		String splitPublicKey[] = publicKey.split("\\.");
		KeySpec keySpec;
		String acsPublicKey = splitPublicKey[0];

		if(splitPublicKey[1].equalsIgnoreCase("RSA"))
		{
			SdkLogger.log((Activity) context, sdkConfig, "ECDH_check", "pubKey_Under_RSA_Condition");
			byte[] reqEncryptionPublicKeyByte = ByteCodec.decode(acsPublicKey.toCharArray());
			keySpec = new X509EncodedKeySpec(reqEncryptionPublicKeyByte);
			keyFactory = KeyFactory.getInstance("RSA");
			merchantPublicKey = keyFactory.generatePublic(keySpec);
			SdkLogger.log((Activity) context, sdkConfig, "ECDH_check", "merchantPublicKey_getAlgorithm_Under_RSA_Condition : " + merchantPublicKey.getAlgorithm());
		}
		else
		{
			SdkLogger.log((Activity) context, sdkConfig, "ECDH_check", "pubKey_Under_EC_Condition");
			byte[] reqEncryptionPublicKeyByte = ByteCodec.decode(acsPublicKey.toCharArray());
			keySpec = new X509EncodedKeySpec(reqEncryptionPublicKeyByte);
			keyFactory = KeyFactory.getInstance("EC");
			merchantPublicKey = keyFactory.generatePublic(keySpec);
			SdkLogger.log((Activity) context, sdkConfig, "ECDH_check", "merchantPublicKey_getAlgorithm_Under_EC_Condition : " + merchantPublicKey.getAlgorithm());
		}

		return merchantPublicKey;
	}

	/**
	 * Feeds the value from S.b into a SHA-256 ConcatKdf, with 256 passed through J.E as
	 * suppPubInfo. Only apvBuff carries data, built from the UTF-8 bytes of aId; algId and apuBuff
	 * come from encodeData(null) and suppPrivInfo is empty. Errors are logged and replaced by a
	 * bare RuntimeException, so the caller does not get the cause.
	 */
	public static SecretKeySpec deriveContentKey(ECPublicKey cardSchemePublicKey, ECPrivateKey ephemeralPrivateKey,String aId)
	{
		try
		{
			SecretKey zShared = S.b(cardSchemePublicKey, ephemeralPrivateKey);
			String hashFnAlg = "SHA-256";
			int algKeyLength = 256;
			String algorithmId = aId;
			ConcatKdf kdfImpl = new ConcatKdf(hashFnAlg);
			byte[] algId = ConcatKdf.encodeData(null);
			byte[] apuBuff = ConcatKdf.encodeData(null);
			byte[] apvBuff = ConcatKdf.encodeData(com.nimbusds.jose.util.c.c(algorithmId.getBytes(com.nimbusds.jose.util.e.UTF_8)).a());
			byte[] suppPubInfo = J.E(algKeyLength);
			byte[] suppPrivInfo = new byte[0];

			SecretKeySpec contentEncryptionKey = kdfImpl.deriveKey(zShared, algId, apuBuff, apvBuff, suppPubInfo, suppPrivInfo);

			return contentEncryptionKey;
		}
		catch (Exception e)
		{
			Log.e("elvevio.3dssdk.CryptoUtil", "failed to decrypt", e);
		}

		throw new RuntimeException();
	}

	/**
	 * Returns true only when the check of license against the bundled certificate's public key
	 * passes, verifyCertificateChain passes, and the issuer field of the payload text equals the
	 * expected string.
	 */
	public static boolean verifySignedLicense(Activity activity, String license) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException, ParseException, JoseException, JSONException
	{
		boolean verifySignature = false,verifyCert = false;
		// The raw resource must hold an X.509 certificate, or generateCertificate throws
		// CertificateException.
		InputStream ins = activity.getResources().openRawResource(R.raw.elvevio_staging_sdk_license);

		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate currentCertificate = (X509Certificate) cf.generateCertificate(ins);
		PublicKey publicKey = currentCertificate.getPublicKey();

		s jwsObject = s.g(license);

		org.jose4j.jws.f jwsPlaintext = new org.jose4j.jws.f();
		jwsPlaintext.r("alg", "PS256");
		org.jose4j.jwa.e jws = new org.jose4j.jwa.e(org.jose4j.jwa.d.WHITELIST,
				"PS256", "ES256");
		jwsPlaintext.n(jws);
		jwsPlaintext.o(license);
		jwsPlaintext.t(publicKey);
		verifySignature = jwsPlaintext.v();
		String verifyPlaintext = jwsPlaintext.u();

		List<com.nimbusds.jose.util.a> certificateChainStringList = jwsObject.f().f();
		verifyCert = verifyCertificateChain(currentCertificate, certificateChainStringList);

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));

		// When either check fails, the method goes straight to return false without reading the
		// payload.
		if(verifyCert && verifySignature == true)
		{
			Date date = Calendar.getInstance().getTime();
			date = df.parse(df.format(date));

			JSONObject licenseObject = new JSONObject(verifyPlaintext.toString());

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

			// getString throws JSONException when issuer is absent, so that case leaves the method
			// by exception rather than returning false.
			String issuer = licenseObject.getString("issuer");

			if(!issuer.equals("www.elvevio.com"))
			{
				return false;
			}
			else
				return true;
		}
		return false;
	}

	/**
	 * Each chain entry is converted and must be inside its validity period, else checkValidity
	 * throws. An empty list passes the loops but throws IndexOutOfBoundsException at get(0).
	 */
	public static boolean verifyCertificateChain(X509Certificate currentCertificate, List<com.nimbusds.jose.util.a> certificateChainStringList) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException
	{
		String certSignatureInput = null;

		List<Certificate> certificateChainBytesList = new ArrayList<Certificate>(certificateChainStringList.size());

		for (int idx = 0; idx < certificateChainStringList.size(); idx++)
		{
			X509Certificate certificate = com.nimbusds.jose.util.f.a(certificateChainStringList.get(idx).a());
			certificateChainBytesList.add(certificate);

			certificate.checkValidity();
		}

		// Each certificate is verified with the next one's public key. Example: with three
		// entries, 0 is checked with the key of 1 and 1 with the key of 2, while 2 is checked with
		// none.
		for (int idx = 0; idx < certificateChainBytesList.size(); idx++)
		{
			if (idx < certificateChainBytesList.size() - 1)
			{
				((X509Certificate) certificateChainBytesList.get(idx)).verify(((X509Certificate) certificateChainBytesList.get(idx + 1)).getPublicKey());
			}
		}

		// The first chain entry's signature and currentCertificate's signature must give equal
		// strings after M.a.
		certSignatureInput = M.a(DEFAULT_FLAGS, ((X509Certificate) certificateChainBytesList.get(0)).getSignature());

		byte[] sigBytes = currentCertificate.getSignature();

		String signatureVerification = M.a(DEFAULT_FLAGS, sigBytes);

		if (!(signatureVerification.equals(certSignatureInput)))
		{
			return false;
		}

			return true;
	}

	/**
	 * Digests the UTF-8 bytes of clearText and passes them to ByteCodec.encode. Any exception,
	 * such as one from a null digest, is logged and swallowed, so callers continue.
	 */
	public static void hashSha256(String clearText)
	{
		try
		{
			String sha256 = new String(ByteCodec.encode(sha256Digest.digest(clearText.getBytes("utf-8"))));
		}
		catch (Exception e)
		{
			Log.e("elvevio.3dssdk.CryptoUtil", "Error: " + e, e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked, so the original checked exception passes up unchanged and no
		// RuntimeException is ever returned.
		throw (T) thrown;
	}
}
