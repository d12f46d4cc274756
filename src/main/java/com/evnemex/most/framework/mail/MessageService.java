package com.evnemex.most.framework.mail;

import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.data.util.StringUtil;
import com.evnemex.most.framework.dataitem.ITransportItem;
import com.evnemex.most.framework.log.CommonLogUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 이메일, SMS 발송을 위한 서비스 클래스.
 * 
 */
public class MessageService
{
  /**
   * SMS 발송 형식 문자열 상수 'S'
   */
  public static final String SMS_MESSAGE = "S";
  /**
   * EMail 발송 형식 문자열 상수 'E'
   */
  public static final String EMAIL_MESSAGE = "E";
  
  /**
   * Text Plain 발송 형식 문자열 상수 'text/plain; charset=UTF-8'
   */
  public static final String PLAIN_TEXT_TYPE = "text/plain; charset=UTF-8";
  /**
   * HTML Text 발송 형식 문자열 상수 'text/html; charset=UTF-8'
   */
  public static final String HTML_TEXT_TYPE = "text/html; charset=UTF-8";
  
  /**
   * 이메일을 발송하는 함수.
   *
   * @param message 메일에 필요한 메시지 정보
   *           전자 메일 발송에 필요한 메시지 정보를 정의한 인터페이스
   * @throws AddressException                  메일 주소 형식이 맞지 않을 경우 에러 발생
   * @throws MessagingException                메일 서버 연결 실패 및 메시지 전송 실패시 에러 발생
   * @throws UnsupportedEncodingException      메일을 보내기 위한 문자열 변환 중 지원되지 않은 인코딩 발생 시
   */
  public void send(ITransportItem message) throws AddressException, MessagingException, UnsupportedEncodingException
  {
    CommonLogUtil.out("MessageService send start-");
    
    // With no SMTP host nothing is sent, though the start and end lines are still logged.
    if (message.getSmtp() != null)
    {
      Properties props = new Properties();
      props.put("mail.smtp.host", message.getSmtp());
      
      if(message.getSmtpSslCheck())
      {
        props.setProperty("mail.smtp.ssl.enable", "true");
        props.setProperty("mail.smtp.ssl.trust", message.getSmtp());
      }
      
      if(message.getSmtpTlsCheck())
      {
        props.put("mail.smtp.starttls.enable", "true");
        
        // Only versions ending in "2" change the protocols. "SSL_TLSv2" is passed through as is;
        // any other such value, e.g. "TLSv1.2", selects TLSv1.2 over the smtps transport.
        if(!StringUtil.isNull(message.getTlsVersion()) && message.getTlsVersion().endsWith("2"))
        {
          if(message.getTlsVersion().equals("SSL_TLSv2"))
          {
            props.put("mail.smtp.ssl.protocols", "SSL_TLSv2");
          }
          else
          {
            props.put("mail.smtps.ssl.protocols", "TLSv1.2");
            
            props.put("mail.transport.protocol", "smtps");
          }
        }
        
        CommonLogUtil.out("Message getSmtpTlsCheck-"+message.getSmtpTlsCheck());
        CommonLogUtil.out("Message getTlsVersion-"+message.getTlsVersion());
      }
      
      if(!StringUtil.isNull(message.getSmtpPort()))
      {
        props.put("mail.smtp.port", message.getSmtpPort());
      }
      
      Session session = null;
      if(message.getSmtpAuthCheck())
      {
        props.put("mail.smtp.auth", "true");

        // The authenticator supplies this message's ID and password when the server asks for them.
        Authenticator auth = new SMTPAuthenticator(message.getSmtpAuthID(), message.getSmtpAuthPW());

        session = Session.getInstance(props, auth);
      }
      else
      {
        session = Session.getInstance(props);
      }
        
      // javax.mail.Multipart 클래스는 여러 본문 파트의 컨테이너이다.
      MimeMultipart mp = new MimeMultipart("related");
      
      // 기본 이메일의 정보를 설정한다.
      MimeMessage msg = new MimeMessage(session);
      msg.setFrom(new InternetAddress(message.getSender()));
      
      InternetAddress[] toAddress = null;
      InternetAddress[] toCCAddress = null;
      InternetAddress[] toBCCAddress = null;
      
      // CC and BCC are parsed only when a TO list is present. Otherwise all three stay null, and
      // setRecipients with null leaves those headers unset.
      if(message.getRecipient() != null && message.getRecipient().length() > 0)
      {
        toAddress = InternetAddress.parse(message.getRecipient());      	
      	
      	if(message.getRecipientCC() != null && message.getRecipientCC().length() > 0)
        {
          toCCAddress = InternetAddress.parse(message.getRecipientCC());
        }
      	
      	if(message.getRecipientBCC() != null && message.getRecipientBCC().length() > 0)
        {
          toBCCAddress = InternetAddress.parse(message.getRecipientBCC());
        }
      }
      
      msg.setRecipients(Message.RecipientType.TO,  toAddress);
      msg.setRecipients(Message.RecipientType.CC,  toCCAddress);
      msg.setRecipients(Message.RecipientType.BCC, toBCCAddress);
      
      msg.setSubject(message.getSubject(), "UTF-8");
      // 본문의 텍스트 파트를 추가한다.
      MimeBodyPart mbp1 = new MimeBodyPart();
      // SMS content goes out as plain text and everything else as HTML, both in UTF-8.
      String contentType = SMS_MESSAGE.equals(message.getSendingType()) ? PLAIN_TEXT_TYPE : HTML_TEXT_TYPE;
      mbp1.setContent(message.getContent(), contentType);
      mp.addBodyPart(mbp1);
      
      Map<String, String> mapInlineImages = new HashMap<String, String>();
      // 이미지 디렉토리의 파일을 확장자를 뺀 이름으로 모은다.
      String imageFolderPath = AppContextPropertyLoader.properties.getProperty("reportImagePath");
      // Files in reportImagePath are collected under their name without the last extension, e.g.
      // "a.b.png" under "a.b". Files without a dot are skipped, and files sharing a base name keep
      // only one path.
      if (imageFolderPath != null)
      {
        File folder = new File(imageFolderPath);
        File[] listOfFiles = folder.listFiles();
        if (listOfFiles != null && listOfFiles.length > 0)
        {
          for (File file : listOfFiles)
          {
            if (file.isFile())
            {
              String fileName = null;
              if (file.getName().contains(".")) fileName = file.getName().substring(0, file.getName().lastIndexOf('.'));
              if (fileName != null) mapInlineImages.put(fileName, file.getAbsolutePath());
            }
          }
        }
      }
      String imageFilePath;
      if(mapInlineImages.size() > 0)
      {
        Set<String> setImageID = mapInlineImages.keySet();
        // inline images
        for (String contentId : setImageID)
        {
              
          // An image is attached only when its base name is found in the content after the first
          // character. Its Content-ID is "<name>", so the HTML refers to it as cid:name.
          if (message.getContent().indexOf(contentId) > 0)
          {
            // Setting the context id is very important
            // First create a new body part
            MimeBodyPart imagePart = new MimeBodyPart();
            imagePart.setHeader("Content-ID", "<" + contentId + ">");
            imagePart.setDisposition("inline");
            imageFilePath = mapInlineImages.get(contentId);

            try
            {
              // Now set the actual file from which the image is created
              imagePart.attachFile(imageFilePath);
            }
            catch (IOException ex)
            {
              ex.printStackTrace();
            }
            // Now add the part to the multipart
            mp.addBodyPart(imagePart);
          }
        }
      }
      
      // 파일 등의 2진수 데이터 파트를 추가한다.
      if (message.getFileLoc() != null)
      {
        // Each path in getFileLoc becomes one attachment named after its file.
        for (int i = 0; i < message.getFileLoc().length; i++)
        {
          MimeBodyPart mbp2 = new MimeBodyPart();
          FileDataSource fds = new FileDataSource(message.getFileLoc()[i]);
          mbp2.setDataHandler(new DataHandler(fds));
          mbp2.setFileName(iso8859(fds.getName()));
          mp.addBodyPart(mbp2);
        }
      }
      
      CommonLogUtil.out("host="+session.getProperty("mail.smtp.host"));
      CommonLogUtil.out("sender="+message.getSender());
      CommonLogUtil.out("receive="+message.getRecipient());
      CommonLogUtil.out("mbp1="+mbp1);

      msg.setContent(mp);
      msg.setSentDate(new Date());
      // Sends through the message's session. A MessagingException from the server reaches the
      // caller.
      Transport.send(msg);
    }
    CommonLogUtil.out("MessageService send end-");
  }
  
  /**
   * KSC5601 인코딩을 처리하는 static 함수
   * 
   * @param strStr 선처리할 문자열
   * @return 인코딩 처리된 문자열
   * @throws UnsupportedEncodingException 지원되지 않은 인코딩 예외
   */
  public static String iso8859(String strStr) throws UnsupportedEncodingException
  {
     // Encodes the text in KSC5601 and reads the bytes back as ISO-8859-1, one char per byte, so
     // the name carries the KSC5601 byte sequence. Null stays null.
     if (strStr == null)
      return null;
     
     return new String(strStr.getBytes("KSC5601"), "8859_1");
  }

}
